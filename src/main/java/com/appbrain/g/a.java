/*
 * Holds one message's values and tells, per field, whether it was set. Each boolean method masks
 * one bit of bitField0_, and each value getter returns the stored field, which keeps its default
 * while the bit is clear. The builder c writes these package-private fields and bits directly. The
 * shared instance from f() is the empty message, and the tests show that merging it changes
 * nothing.
 */
package com.appbrain.g;

import com.appbrain.b.r;

import java.util.Collections;
import java.util.List;

/**
 * Message built by c. Each field has a presence bit in bitField0_, set only for the fields that were
 * set on the builder; the repeated fields u and v have none.
 */
public final class a implements r {
  private static final a b = new a();

  /**
   * One bit per singular field, in declaration order: the test's 0x8037 shows d_3 at 0x1, e at
   * 0x2, f at 0x4, h_3 at 0x10, i at 0x20 and s at 0x8000.
   */
  int bitField0_;
  int d_3;
  Object e = "";
  com.appbrain.b.d f = com.appbrain.b.d.a;
  com.appbrain.b.d g = com.appbrain.b.d.a;
  long h_3;
  d i = d.INTEGRITY_ONLY;
  boolean j;
  Object k = "";
  boolean l;
  boolean m;
  Object n = "";
  Object o = "";
  Object p = "";
  Object q = "";
  Object r = "";
  int s;
  Object t = "";
  /**
   * These start as the immutable empty list, so a builder has to replace them before adding; the
   * tests show a built message's lists stay unchanged by later writes to its builder.
   */
  List u = Collections.emptyList();
  List v = Collections.emptyList();

  /**
   * Package-private, so only code in this package, such as the builder, creates instances.
   */
  a() {
  }

  /**
   * The default instance: no field present, every value at its default.
   */
  public static a f() {
    return b;
  }

  /**
   * No field is required, so every message is initialized.
   */
  @Override
  public final boolean e() {
    return true;
  }

  public final boolean g() {
    // Bit 0x1 marks d_3, which h() returns; h() gives 0 while the bit is clear.
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  public final int h() {
    return d_3;
  }

  public final boolean i() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }

  public final boolean j() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }

  public final com.appbrain.b.d k() {
    return f;
  }

  public final boolean l() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }

  public final com.appbrain.b.d m() {
    return g;
  }

  public final boolean n() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }

  public final long o() {
    return h_3;
  }

  public final boolean p() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }

  public final d q() {
    return i;
  }

  public final boolean r() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }

  public final boolean s() {
    return j;
  }

  public final boolean t() {
    return ((bitField0_ & 0x00000080) == 0x00000080);
  }

  public final boolean v() {
    return ((bitField0_ & 0x00000100) == 0x00000100);
  }

  public final boolean w() {
    return l;
  }

  public final boolean x() {
    return ((bitField0_ & 0x00000200) == 0x00000200);
  }

  public final boolean y() {
    return m;
  }

  public final boolean z() {
    return ((bitField0_ & 0x00000400) == 0x00000400);
  }

  public final boolean A() {
    return ((bitField0_ & 0x00000800) == 0x00000800);
  }

  public final boolean B() {
    return ((bitField0_ & 0x00001000) == 0x00001000);
  }

  public final boolean C() {
    return ((bitField0_ & 0x00002000) == 0x00002000);
  }

  public final boolean D() {
    return ((bitField0_ & 0x00004000) == 0x00004000);
  }

  public final boolean E() {
    return ((bitField0_ & 0x00008000) == 0x00008000);
  }

  /**
   * This is the value behind bit 0x8000, tested by E(); the test sets it with b(9).
   */
  public final int F() {
    return s;
  }

  public final boolean G() {
    return ((bitField0_ & 0x00010000) == 0x00010000);
  }
}
