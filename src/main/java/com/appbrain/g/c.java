/*
 * Collects seventeen scalar values and two lists through chained setters, or by merging another a,
 * then packs them into a new a with l(). Each setter records its field's bit in bitField0_, and
 * only those bits reach the built object. f() builds and then throws if the result's e() is false.
 * d(), a() and b() copy the builder by building once and merging the result into a fresh builder.
 * The two lists start out shared and possibly unmodifiable; m() and n() copy them into ArrayLists
 * before the first in-place change, so a builder never alters a list it took from a merged object
 * or handed to a built one.
 */
package com.appbrain.g;

import com.appbrain.b.l;
import com.appbrain.b.r;
import com.appbrain.b.t;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder that collects field values, each with a presence bit in bitField0_, and turns them into an
 * a through l(). Only bits that are set carry over to the built object.
 */
public final class c
    extends
      l
    implements
      t {
  c() {
  }

  /**
   * Each call returns a new builder with every bit clear and every field at its initial value.
   */
  static c create() {
    return new c();
  }

  // Presence bits of the fields below
  private int bitField0_;

  /**
   * Bit order follows field order: b uses 0x1, c 0x2, d_3 0x4, e 0x8, f 0x10, g 0x20, h 0x40, and
   * so on up to r at 0x10000, matching the masks in the setters and in l().
   */
  private int b;
  /**
   * c, i, l, m, n, o, p and r are typed Object so they can hold either a String from a(String) or
   * the value copied as is from a merged object's field.
   */
  private Object c = "";
  private com.appbrain.b.d d_3 = com.appbrain.b.d.a;
  private com.appbrain.b.d e = com.appbrain.b.d.a;
  private long f;
  private d g = d.INTEGRITY_ONLY;
  private boolean h;
  private Object i = "";
  private boolean j;
  private boolean k;
  private Object l = "";
  private Object m = "";
  private Object n = "";
  private Object o = "";
  private Object p = "";
  private int q;
  private Object r = "";

  // Repeated fields; bits 0x20000 and 0x40000 mark them as mutable copies
  private List s = Collections.emptyList();
  private List t = Collections.emptyList();

  /**
   * The copy is made once; the bit then stays set until l() freezes the list or a merge replaces
   * it, so repeated adds reuse the same ArrayList.
   */
  private void m() {
    if ((bitField0_ & 0x00020000) != 0x00020000) {
      s = new ArrayList(s);
      bitField0_ |= 0x00020000;
    }
  }

  /**
   * Same rule as m(), for t and bit 0x40000.
   */
  private void n() {
    if ((bitField0_ & 0x00040000) != 0x00040000) {
      t = new ArrayList(t);
      bitField0_ |= 0x00040000;
    }
  }

  /**
   * Returns a copy of this builder made by d().
   */
  @Override
  public final com.appbrain.b.b a() {
    return d();
  }

  public final c a(int value) {
    bitField0_ |= 0x00000001;
    b = value;

    return this;
  }

  public final c a(long value) {
    bitField0_ |= 0x00000010;
    f = value;

    return this;
  }

  /**
   * A null value is rejected before the bit is set, so the builder is left unchanged.
   */
  public final c a(com.appbrain.b.d value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000004;
    d_3 = value;

    return this;
  }

  /**
   * A field present in other overwrites this builder's value and sets its bit; fields absent in
   * other keep their current value here. The method returns at once when other is the very
   * instance a.f() returns. Some fields go through the public setters, which set their own bits,
   * and the rest set the bit inline.
   */
  public final c a(a other) {
    if (other == a.f()) return this;
    if (other.g()) {
      a(other.h());
    }
    if (other.i()) {
      bitField0_ |= 0x00000002;
      c = other.e;
    }
    if (other.j()) {
      a(other.k());
    }
    if (other.l()) {
      com.appbrain.b.d bytes = other.m();
      if (bytes == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      e = bytes;
    }
    if (other.n()) {
      a(other.o());
    }
    if (other.p()) {
      a(other.q());
    }
    if (other.r()) {
      boolean value = other.s();
      bitField0_ |= 0x00000040;
      h = value;
    }
    if (other.t()) {
      bitField0_ |= 0x00000080;
      i = other.k;
    }
    if (other.v()) {
      boolean value = other.w();
      bitField0_ |= 0x00000100;
      j = value;
    }
    if (other.x()) {
      boolean value = other.y();
      bitField0_ |= 0x00000200;
      k = value;
    }
    if (other.z()) {
      bitField0_ |= 0x00000400;
      l = other.n;
    }
    if (other.A()) {
      bitField0_ |= 0x00000800;
      m = other.o;
    }
    if (other.B()) {
      bitField0_ |= 0x00001000;
      n = other.p;
    }
    if (other.C()) {
      bitField0_ |= 0x00002000;
      o = other.q;
    }
    if (other.D()) {
      bitField0_ |= 0x00004000;
      p = other.r;
    }
    if (other.E()) {
      b(other.F());
    }
    if (other.G()) {
      bitField0_ |= 0x00010000;
      r = other.t;
    }
    // An empty s is replaced by other's list itself, with the copy bit cleared; a non-empty s is
    // copied first by m() and then appended to. Example: s is empty and other.u is [1, 2], so s
    // becomes other.u; a later c(3) calls m(), which copies to [1, 2, 3] and leaves other.u
    // untouched.
    if (!other.u.isEmpty()) {
      if (s.isEmpty()) {
        s = other.u;
        bitField0_ = (bitField0_ & ~0x00020000);
      } else {
        m();
        s.addAll(other.u);
      }

    }
    // Same rule for t, using n() and bit 0x40000.
    if (!other.v.isEmpty()) {
      if (t.isEmpty()) {
        t = other.v;
        bitField0_ = (bitField0_ & ~0x00040000);
      } else {
        n();
        t.addAll(other.v);
      }

    }
    return this;
  }

  public final c a(d value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000020;
    g = value;

    return this;
  }

  public final c a(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000002;
    c = value;

    return this;
  }

  /**
   * Also returns a copy made by d().
   */
  @Override
  public final l b() {
    return d();
  }

  public final c b(int value) {
    bitField0_ |= 0x00008000;
    q = value;

    return this;
  }

  /**
   * Null is rejected before n() runs, so a failed call neither copies nor grows t.
   */
  public final c b(com.appbrain.b.d value) {
    if (value == null) {
      throw new NullPointerException();
    }
    n();
    t.add(value);

    return this;
  }

  /**
   * Returns the checked build from f() rather than the unchecked l().
   */
  @Override
  public final r c() {
    return f();
  }

  /**
   * The value is boxed and appended after m() makes s a private ArrayList.
   */
  public final c c(int value) {
    m();
    s.add(Integer.valueOf(value));

    return this;
  }

  @Override
  public final Object clone() {
    return d();
  }

  /**
   * Only fields whose bits are set carry over through the merge. Because l() freezes both lists,
   * the two builders share them until either one adds an element.
   */
  public final c d() {
    return new c().a(l());
  }

  @Override
  public final boolean e() {
    return true;
  }

  /**
   * l() does no checks of its own; this method is the one that rejects a result whose e() is
   * false.
   */
  public final a f() {
    a result = l();
    if (!result.e()) {
      throw new android.support.v4.app.e();
    }
    return result;
  }

  /**
   * Tests bit 0x10, the bit a(long) sets for f.
   */
  public final boolean g() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }

  /**
   * With the bit clear and f reset to 0L, a later l() copies 0 and leaves bit 0x10 out of the
   * result.
   */
  public final c h() {
    bitField0_ = (bitField0_ & ~0x00000010);
    f = 0L;

    return this;
  }

  /**
   * Tests bit 0x20, the bit a(d) sets for g.
   */
  public final boolean i() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }

  /**
   * Resets g to INTEGRITY_ONLY, the value it starts with.
   */
  public final c j() {
    bitField0_ = (bitField0_ & ~0x00000020);
    g = d.INTEGRITY_ONLY;

    return this;
  }

  /**
   * Copies every value whether or not it was set. Only the set bits go into result.bitField0_. Bits
   * 0x20000 and 0x40000 never reach the result.
   */
  private a l() {
    a result = new a();
    int from_bitField0_ = bitField0_;
    // Starting at zero means a field whose bit is clear still has its value copied but reads as
    // absent. Example: after h(), f is 0 and bit 0x10 is missing from the result.
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.d_3 = b;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.e = c;
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    result.f = d_3;
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    result.g = e;
    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
      to_bitField0_ |= 0x00000010;
    }
    result.h_3 = f;
    if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
      to_bitField0_ |= 0x00000020;
    }
    result.i = g;
    if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
      to_bitField0_ |= 0x00000040;
    }
    result.j = h;
    if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
      to_bitField0_ |= 0x00000080;
    }
    result.k = i;
    if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
      to_bitField0_ |= 0x00000100;
    }
    result.l = j;
    if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
      to_bitField0_ |= 0x00000200;
    }
    result.m = k;
    if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
      to_bitField0_ |= 0x00000400;
    }
    result.n = l;
    if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
      to_bitField0_ |= 0x00000800;
    }
    result.o = m;
    if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
      to_bitField0_ |= 0x00001000;
    }
    result.p = n;
    if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
      to_bitField0_ |= 0x00002000;
    }
    result.q = o;
    if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
      to_bitField0_ |= 0x00004000;
    }
    result.r = p;
    if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
      to_bitField0_ |= 0x00008000;
    }
    result.s = q;
    if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
      to_bitField0_ |= 0x00010000;
    }
    result.t = r;
    // After freezing, the built object and this builder share one unmodifiable list, and the next
    // add goes through m(), which copies it first.
    if ((bitField0_ & 0x00020000) == 0x00020000) {
      s = Collections.unmodifiableList(s);
      bitField0_ = (bitField0_ & ~0x00020000);
    }
    result.u = s;
    if ((bitField0_ & 0x00040000) == 0x00040000) {
      t = Collections.unmodifiableList(t);
      bitField0_ = (bitField0_ & ~0x00040000);
    }
    result.v = t;
    result.bitField0_ = to_bitField0_;
    return result;
  }
}
