/*
 * Checks the builder c against the message a it builds: values and presence bits, clearing,
 * merging, list sharing between builder and message, copied builders, and refusal of nulls. Each
 * test chains builder calls and ends with f(), then reads the result through a's getters and
 * package-private fields.
 */
package com.appbrain.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

public class MessageBuilderTest {

	@Test
	public void builtMessageCarriesSetValuesWithTheirPresenceBits() {
		a message = c.create().a(7).a("name").a(com.appbrain.b.d.a).a(5L)
				.a(d.INTEGRITY_ONLY).b(9).c(3).f();
		assertEquals(7, message.h());
		assertEquals("name", message.e);
		assertEquals(5L, message.o());
		assertEquals(9, message.F());
		assertEquals(Arrays.asList(3), message.u);
		// 0x8037 is 0x8000 for b(9), 0x20 for the enum, 0x10 for the long, 0x4 for the bytes, 0x2
		// for the string and 0x1 for the int; c(3) only adds to u and sets no bit.
		assertEquals(0x00008037, message.bitField0_);
	}

	@Test
	public void clearedFieldsLoseValueAndBit() {
		// h() and j() clear the long and the enum that were just set, so both bits drop and o()
		// falls back to 0.
		a message = c.create().a(5L).a(d.INTEGRITY_ONLY).h().j().f();
		assertFalse(message.n() || message.p());
		assertEquals(0L, message.o());
	}

	@Test
	public void mergeCopiesOnlyPresentFieldsAndAppendsLists() {
		a source = c.create().a("other").c(2).b(com.appbrain.b.d.a).f();
		c target = c.create().a(7).a("mine").c(1);
		a merged = target.a(source).f();
		assertEquals(7, merged.h());
		assertEquals("other", merged.e);
		assertFalse(merged.n());
		assertEquals(Arrays.asList(1, 2), merged.u);
		// b(...) on the source added one entry to v, and the merge appends it to the target's
		// empty list.
		assertEquals(1, merged.v.size());
		// The merge must leave the source's own list untouched.
		assertEquals(Arrays.asList(2), source.u);
	}

	@Test
	public void adoptedListIsCopiedBeforeNextWrite() {
		a source = c.create().c(2).f();
		c target = c.create().a(source);
		// The target first shares the source's list, so this write has to go to a copy, or
		// source.u would gain 3.
		target.c(3);
		assertEquals(Arrays.asList(2), source.u);
		assertEquals(Arrays.asList(2, 3), target.f().u);
	}

	@Test
	public void copyIsIndependentAtItsNextWrite() {
		c original = c.create().a(1).c(4);
		c copy = original.d();
		copy.a(2).c(5);
		a fromOriginal = original.f();
		assertEquals(1, fromOriginal.h());
		assertEquals(Arrays.asList(4), fromOriginal.u);
		assertEquals(Arrays.asList(4, 5), copy.f().u);
		// A write after f() must not reach the list already handed to the built message.
		original.c(6);
		assertEquals(Arrays.asList(4), fromOriginal.u);
	}

	@Test
	public void mergingDefaultInstanceChangesNothing() {
		c builder = c.create().a(3);
		assertSame(builder, builder.a(a.f()));
		assertEquals(0x1, builder.f().bitField0_);
	}

	@Test
	public void nullValuesAreRefusedBeforeAnyChange() {
		c builder = c.create().a("kept");
		try {
			// The cast picks the String overload; the exception must come before any change, as
			// the value kept below shows.
			builder.a((String) null);
			fail();
		} catch (NullPointerException expected) {
		}
		try {
			builder.b((com.appbrain.b.d) null);
			fail();
		} catch (NullPointerException expected) {
		}
		a message = builder.f();
		assertEquals("kept", message.e);
		assertTrue(message.v.isEmpty());
	}
}
