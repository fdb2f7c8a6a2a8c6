/*
 * Groups static helpers that have no mutable state of their own: a walk up coroutine caller
 * frames, small integer mappings, XOR over byte arrays and ByteBuffers, a byte-array comparison
 * that scans every byte, bounded concatenation, and a frame-length lookup over the static tables
 * at the end of the class. Each helper works alone. frameLength is the only one that reads the
 * tables. release is the only instance method and satisfies Callback.
 */
package app.crypto;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.UndispatchedMarker;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import support.Callback;
import support.Counter;
import support.Helper;
import support.Releasable;

public final class CodecUtil implements Callback {
    /**
     * Returns null at once when the continuation is not a CoroutineStackFrame or the context holds
     * no UndispatchedMarker element.
     */
    public static final UndispatchedCoroutine findUndispatchedCompletion(Continuation<?> continuation, CoroutineContext context) {
        if (!(continuation instanceof CoroutineStackFrame)) {
            return null;
        }
        if (context.get(UndispatchedMarker.INSTANCE) == null) {
            return null;
        }
        CoroutineStackFrame frame = (CoroutineStackFrame) continuation;
        // walk up the caller frames until a dispatched coroutine or an undispatched completion is reached
        while (true) {
            // The starting frame is tested only against DispatchedCoroutine. An
            // UndispatchedCoroutine match is checked only after stepping to a caller, so the
            // continuation passed in is never itself returned.
            if (frame instanceof DispatchedCoroutine) {
                return null;
            }
            frame = frame.getCallerFrame();
            // Reaching the top of the caller chain without a match yields null.
            if (frame == null) {
                return null;
            }

            if (frame instanceof UndispatchedCoroutine) {
                return (UndispatchedCoroutine) frame;
            }
        }
    }

    /**
     * The value is compared against min before max, so clamp(-2, 0, 3) gives 0 and clamp(5, 0, 3)
     * gives 3.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    /**
     * Maps indexes 0 to 3 onto codes 1 to 4. Every other index, including negative ones, gives 0.
     */
    public static int indexToCode(int index) {
        switch (index) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * Invokes addSuppressed by reflection and swallows every Exception it raises, including the
     * one from a null target, so the caller never sees a failure.
     */
    public static void addSuppressedSafely(Throwable target, Throwable suppressed) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(target, suppressed);
        } catch (Exception ignored) {
        }
    }

    public static final void xorBuffers(ByteBuffer output, ByteBuffer first, ByteBuffer second, int length) {
        // All three remaining counts are checked before any byte moves, so a bad length writes
        // nothing. Each loop pass advances all three buffer positions by one, leaving them length
        // bytes further on.
        if (length < 0 || first.remaining() < length || second.remaining() < length || output.remaining() < length) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        for (int index = 0; index < length; index++) {
            output.put((byte) (first.get() ^ second.get()));
        }
    }

    /**
     * Returns false for a null argument or unequal lengths. Otherwise it ORs the XOR of every byte
     * pair into difference with no early exit, so the loop does the same work wherever the first
     * mismatch lies. Two empty arrays compare equal.
     */
    public static final boolean constantTimeEquals(byte[] first, byte[] second) {
        if (first != null && second != null && first.length == second.length) {
            int difference = 0;
            for (int index = 0; index < first.length; index++) {
                difference |= first[index] ^ second[index];
            }
            if (difference == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sizes the result in a first pass, then copies each array in order at the running offset.
     * With no arguments it returns an empty array.
     */
    public static byte[] concatenate(byte[]... arrays) throws GeneralSecurityException {
        int totalLength = 0;
        for (byte[] array : arrays) {
            int length = array.length;
            // The bound is tested before adding and is written as a subtraction, so the running
            // total cannot wrap past Integer.MAX_VALUE. Arrays of 3 and 4 bytes give a total of 7.
            if (totalLength > Integer.MAX_VALUE - length) {
                throw new GeneralSecurityException("exceeded size limit");
            }
            totalLength += length;
        }
        byte[] result = new byte[totalLength];
        int offset = 0;
        for (byte[] array : arrays) {
            int length = array.length;
            System.arraycopy(array, 0, result, offset, length);
            offset += length;
        }
        return result;
    }

    /**
     * Requires equal lengths, then XORs the whole arrays from offset 0 through xorRange.
     */
    public static final byte[] xor(byte[] first, byte[] second) {
        int length = first.length;
        if (length != second.length) {
            throw new IllegalArgumentException("The lengths of x and y should match.");
        }
        return xorRange(first, 0, second, 0, length);
    }

    public static final byte[] xorRange(byte[] first, int firstOffset, byte[] second, int secondOffset, int length) {
        // Length is subtracted from each array length, so offset plus length is never computed and
        // cannot overflow. For an 8-byte array with offset 5 and length 4, 8 - 4 = 4 is below 5,
        // so the call throws.
        if (first.length - length < firstOffset || second.length - length < secondOffset) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        byte[] result = new byte[length];
        for (int index = 0; index < length; index++) {
            result[index] = (byte) (first[index + firstOffset] ^ second[index + secondOffset]);
        }
        return result;
    }

    /**
     * Halves frameSizeCode to index both bitRates and bitRateFactors. Both hold 19 entries, so the
     * single bound check on bitRates covers both. An index outside either table gives -1.
     */
    public static int frameLength(int sampleRateIndex, int frameSizeCode) {
        int halfFrameSizeCode = frameSizeCode / 2;
        if (sampleRateIndex < 0 || sampleRateIndex >= sampleRates.length || frameSizeCode < 0 || halfFrameSizeCode >= bitRates.length) {
            return -1;
        }
        int sampleRate = sampleRates[sampleRateIndex];
        // Only the 44100 entry uses bitRateFactors: it adds the code's low bit and doubles. With
        // frameSizeCode 5 (half 2), index 1 gives (104 + 1) << 1 = 210, index 0 gives 48 * 4 =
        // 192, and index 2 gives 48 * 6 = 288.
        if (sampleRate == 44100) {
            return (bitRateFactors[halfFrameSizeCode] + (frameSizeCode & 1)) << 1;
        } else if (sampleRate == 32000) {
            return bitRates[halfFrameSizeCode] * 6;
        } else {
            return bitRates[halfFrameSizeCode] * 4;
        }
    }

    /**
     * The cast means any object that is not a Releasable throws ClassCastException before release
     * runs.
     */
    @Override
    public void release(Object target) {
        ((Releasable) target).release();
    }

    public static final Helper helper = new Helper();

    public static final CodecUtil instance = new CodecUtil();

    public static final Counter counter = new Counter(0);

    public static final int[] frameMultipliers = {1, 2, 3, 6};
    /**
     * frameLength indexes this table with sampleRateIndex and branches on the 44100 and 32000
     * values, so the 48000 entry takes the multiply-by-4 path.
     */
    public static final int[] sampleRates = {48000, 44100, 32000};
    public static final int[] sampleRatesLow = {24000, 22050, 16000};
    public static final int[] channelCounts = {2, 1, 2, 3, 3, 4, 4, 5};
    /**
     * Shares its index with bitRateFactors in frameLength. The two tables must stay the same
     * length, because only this one is bounds-checked.
     */
    public static final int[] bitRates = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    public static final int[] bitRateFactors = {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};
}
