/*
 * Pins CodecUtil's byte helpers, size checks, lookup tables, coroutine-frame walk and small
 * exception and release utilities. Each test feeds small literal inputs and compares exact
 * outputs, including which argument combinations must be refused and that a refusal leaves buffers
 * untouched.
 */
package app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.UndispatchedMarker;

import org.junit.Test;

import support.Releasable;

public class CodecUtilTest {

    @Test
    public void xorCombinesWholeArraysAndRanges() {
        assertArrayEquals(new byte[]{3, 0, (byte) 0xFF}, CodecUtil.xor(new byte[]{1, 2, 0x0F}, new byte[]{2, 2, (byte) 0xF0}));
        // xorRange takes two bytes from the first array at offset 1 and from the second at offset
        // 0: 5^3 gives 6 and 6^7 gives 1.
        assertArrayEquals(new byte[]{6, 1}, CodecUtil.xorRange(new byte[]{9, 5, 6}, 1, new byte[]{3, 7}, 0, 2));
        assertThrows(IllegalArgumentException.class, () -> CodecUtil.xor(new byte[2], new byte[3]));
        // An offset plus length past either array's end is refused: here 2+2 exceeds the first
        // array's 3 bytes, and on the next line the second's.
        assertThrows(IllegalArgumentException.class, () -> CodecUtil.xorRange(new byte[3], 2, new byte[3], 0, 2));
        assertThrows(IllegalArgumentException.class, () -> CodecUtil.xorRange(new byte[3], 0, new byte[3], 2, 2));
    }

    @Test
    public void xorBuffersMovesNoBufferWhenRefused() {
        ByteBuffer out = ByteBuffer.allocate(3);
        ByteBuffer first = ByteBuffer.wrap(new byte[]{1, 2, 3});
        ByteBuffer second = ByteBuffer.wrap(new byte[]{1, 1});
        // -1 is refused as negative and 3 because the second buffer holds only 2 bytes.
        for (int length : new int[]{-1, 3}) {
            assertThrows(IllegalArgumentException.class, () -> CodecUtil.xorBuffers(out, first, second, length));
        }
        // An output buffer with room for 1 byte cannot take 2.
        assertThrows(IllegalArgumentException.class, () -> CodecUtil.xorBuffers(ByteBuffer.allocate(1), first, second, 2));
        // All positions still zero shows each refusal happens before any buffer is read or
        // written.
        assertEquals(0, out.position() + first.position() + second.position());
        CodecUtil.xorBuffers(out, first, second, 2);
        // Only length bytes are combined, 1^1 and 2^1, so the third output byte stays 0 and every
        // buffer advances by 2.
        assertArrayEquals(new byte[]{0, 3, 0}, out.array());
        assertEquals(2, out.position());
        assertEquals(2, first.position());
        assertEquals(2, second.position());
    }

    @Test
    public void constantTimeEqualsNeedsTwoEqualArrays() {
        assertTrue(CodecUtil.constantTimeEquals(new byte[]{1, 2}, new byte[]{1, 2}));
        assertTrue(CodecUtil.constantTimeEquals(new byte[0], new byte[0]));
        assertFalse(CodecUtil.constantTimeEquals(new byte[]{1, 2}, new byte[]{1, 3}));
        assertFalse(CodecUtil.constantTimeEquals(new byte[]{1, 2}, new byte[]{1}));
        // A null array never matches, not even another null.
        assertFalse(CodecUtil.constantTimeEquals(null, new byte[0]));
        assertFalse(CodecUtil.constantTimeEquals(null, null));
    }

    @Test
    public void concatenateJoinsInOrderAndRefusesAnOverflowingSize() throws GeneralSecurityException {
        assertArrayEquals(new byte[]{1, 2, 3}, CodecUtil.concatenate(new byte[]{1}, new byte[0], new byte[]{2, 3}));
        assertArrayEquals(new byte[0], CodecUtil.concatenate());
        // Two 2^30-byte arrays total 2^31, one past Integer.MAX_VALUE, so the summed length
        // overflows int and must be refused; this line alone needs a gigabyte of heap.
        byte[] big = new byte[1 << 30];
        assertThrows(GeneralSecurityException.class, () -> CodecUtil.concatenate(big, big));
    }

    @Test
    public void numbersFollowTheirTables() {
        assertEquals(2, CodecUtil.clamp(1, 2, 5));
        assertEquals(5, CodecUtil.clamp(9, 2, 5));
        assertEquals(3, CodecUtil.clamp(3, 2, 5));
        // Indexes 0 to 3 map to index+1, while the out-of-range -1 and 4 both map to 0.
        int[] codes = {0, 1, 2, 3, 4, 0};
        for (int index = -1; index <= 4; index++) {
            assertEquals(codes[index + 1], CodecUtil.indexToCode(index));
        }
        assertEquals(192, CodecUtil.frameLength(0, 4));
        assertEquals(210, CodecUtil.frameLength(1, 5));
        assertEquals(208, CodecUtil.frameLength(1, 4));
        assertEquals(192, CodecUtil.frameLength(2, 0));
        assertEquals(2560, CodecUtil.frameLength(0, 37));
        // Just outside the ranges the lines above accept, 0-2 for the first argument and 0-37 for
        // the second, the result is -1.
        for (int[] bad : new int[][]{{-1, 0}, {3, 0}, {0, -1}, {0, 38}}) {
            assertEquals(-1, CodecUtil.frameLength(bad[0], bad[1]));
        }
    }

    @Test
    public void findUndispatchedCompletionWalksCallerFramesToTheUndispatchedCompletion() {
        CoroutineContext marked = UndispatchedMarker.INSTANCE;
        CoroutineContext unmarked = EmptyCoroutineContext.INSTANCE;
        UndispatchedCoroutine top = new UndispatchedCoroutine(null);
        Continuation<Object> notAFrame = new Continuation<Object>() {
            public CoroutineContext getContext() {
                return marked;
            }

            public void resumeWith(Object result) {
            }
        };
        // The walk gives null for a continuation that is not a coroutine frame, for an unmarked
        // context, and whenever a DispatchedCoroutine is the start or lies on the way; top alone
        // also gives null.
        assertNull(CodecUtil.findUndispatchedCompletion(notAFrame, marked));
        assertNull(CodecUtil.findUndispatchedCompletion(new UndispatchedCoroutine(top), unmarked));
        assertNull(CodecUtil.findUndispatchedCompletion(new DispatchedCoroutine(top), marked));
        assertNull(CodecUtil.findUndispatchedCompletion(new UndispatchedCoroutine(new DispatchedCoroutine(top)), marked));
        assertNull(CodecUtil.findUndispatchedCompletion(top, marked));
        // Only an UndispatchedCoroutine built on top, under the marked context, leads to top.
        assertSame(top, CodecUtil.findUndispatchedCompletion(new UndispatchedCoroutine(top), marked));
    }

    @Test
    public void suppressedIsAddedAndReleaseReleases() {
        IllegalStateException target = new IllegalStateException();
        RuntimeException suppressed = new RuntimeException();
        CodecUtil.addSuppressedSafely(target, suppressed);
        assertSame(suppressed, target.getSuppressed()[0]);
        boolean[] released = {false};
        CodecUtil.instance.release((Releasable) () -> released[0] = true);
        assertTrue(released[0]);
        // release casts its argument to Releasable, so any other object fails with
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> CodecUtil.instance.release("text"));
    }
}
