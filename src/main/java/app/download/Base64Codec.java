/*
 * Decodes standard Base64 text with the + and / alphabet into bytes, and returns null instead of
 * throwing on malformed input. The static tables are built once when the class loads, and decode
 * reads characters only through isBase64Char and decodeTable. All groups but the last are decoded
 * in one loop. The last group is handled on its own because only it may carry one or two '=' pads,
 * which shorten the result.
 */
package app.download;

/**
 * Declared abstract and holding only static members, it is used through the class name and is
 * never instantiated.
 */
public abstract class Base64Codec {

    /**
     * Indexed by ASCII code, with every entry either -1 or a value from 0 to 63. The array is
     * public and writable, so a change to it alters decoding for every caller.
     */
    public static final byte[] decodeTable = new byte[128];
    /**
     * Indexed by 6-bit value and filled as the inverse of decodeTable, so
     * encodeTable[decodeTable[c]] == c for every valid c.
     */
    public static final char[] encodeTable = new char[64];
    // Static initializer to build tables for encoding/decoding
    static {
        // First, fill decode table with -1 (invalid) for all ASCII
        for (int i = 0; i < 128; i++) {
            // -1 marks a character as invalid, and isBase64Char relies on it; '=' keeps -1, so
            // padding fails that check.
            decodeTable[i] = -1;
        }

        // Then set valid Base64 chars
        for (int i = 'Z'; i >= 'A'; i--) {
            // Each letter's value is its distance from 'A', for example 'C' is 67 - 65 = 2; the
            // downward loop order makes no difference, as each index is written once.
            decodeTable[i] = (byte) (i - 'A');         // 0–25
        }
        for (int i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) (i - 'a' + 26);    // 26–51
        }
        for (int i = '9'; i >= '0'; i--) {
            decodeTable[i] = (byte) (i - '0' + 52);    // 52–61
        }
        // Only these two symbols are added, so '-' and '_' stay -1 and input that uses them
        // returns null.
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        // Build encoding table (index to character)
        for (int i = 0; i <= 25; i++) {
            encodeTable[i] = (char) ('A' + i);         // 0–25
        }
        for (int i = 26, j = 0; i <= 51; i++, j++) {
            encodeTable[i] = (char) ('a' + j);         // 26–51
        }
        for (int i = 52, j = 0; i <= 61; i++, j++) {
            encodeTable[i] = (char) ('0' + j);         // 52–61
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    /**
     * Decodes a standard Base64-encoded string into raw bytes.
     *
     * <p>This implementation does the following:
     * <ul>
     *     <li>Removes whitespace characters (space, \r, \n, \t)</li>
     *     <li>Validates Base64 characters</li>
     *     <li>Handles padding (=) and invalid lengths</li>
     * </ul>
     *
     * @param s the Base64-encoded input string
     * @return decoded byte array, or null if the input is malformed
     */
    public static byte[] decode(String s) {
        // Null input gives null, the same result as malformed input, so callers cannot tell the
        // two apart.
        if (s == null) {
            return null;
        }

        // toCharArray returns a new array, so the whitespace compaction below rewrites the copy
        // and never the caller's string.
        char[] p = s.toCharArray();

        // 1. Remove all whitespace characters (space, \r, \n, \t)
        int j = 0;
        for (char ch : p) {
            boolean isWhiteSpace = (ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t');

            if (!isWhiteSpace) {
                // j never passes the read position, so compacting in place never overwrites a
                // character before it has been read.
                p[j++] = ch;
            }
        }
        // Characters at index end and beyond are leftovers of the compaction and are never read.
        int end = j;

        // 2. Validate input length: must be a multiple of 4 after cleanup
        if (end % 4 != 0) {
            // For example "TWF" with three characters fails here. "TW==" followed by a newline
            // passes, because the newline was removed above.
            return null;
        }

        int characterGroupCount = end / 4;
        // Empty or whitespace-only input returns an empty array rather than null.
        if (characterGroupCount == 0) {
            return new byte[0]; // Empty input
        }

        // 3. Decode the bulk of the string, group by group.
        // Decoding in groups of 4 Base64 characters, then turning them into 3 bytes
        byte[] output = new byte[characterGroupCount * 3];
        int position = 0;
        int q_idx = 0;

        // We decode all groups EXCEPT the last one, because the final 4 characters may include padding
        for (int index = 0; index < characterGroupCount - 1; index++) {
            char char1 = p[position++], char2 = p[position++];
            char char3 = p[position++], char4 = p[position++];

            // Validate each character before using
            if (!isBase64Char(char1) || !isBase64Char(char2) ||
                    !isBase64Char(char3) || !isBase64Char(char4)) {
                return null;
            }

            // Map Base64 characters to 6-bit values
            int sextet1 = decodeTable[char1], sextet2 = decodeTable[char2];
            int sextet3 = decodeTable[char3], sextet4 = decodeTable[char4];

            // Combine 4x6-bit values into 3 bytes
            output[q_idx++] = (byte) ((sextet1 << 2) | (sextet2 >> 4));                             // byte 1
            // Example "TWFu" gives sextets 19, 22, 5 and 46, so the bytes are 19<<2|22>>4 = 77,
            // (22&15)<<4|5>>2 = 97, and (5<<6|46) = 366, which the byte cast cuts to 110.
            output[q_idx++] = (byte) (((sextet2 & 0xf) << 4) | ((sextet3 >> 2) & 0xf));             // byte 2
            // The byte cast drops the bits of sextet3 that are shifted above bit 7.
            output[q_idx++] = (byte) ((sextet3 << 6) | sextet4);                                    // byte 3
        }

        // 4. Handle the last 4-character group (may include padding '=')
        char char1 = p[position++], char2 = p[position++];
        // The first two characters of the last group can never be padding, so "====" or "A==="
        // returns null.
        if (!isBase64Char(char1) || !isBase64Char(char2)) {
            return null;
        }

        int sextet1 = decodeTable[char1], sextet2 = decodeTable[char2];
        char char3 = p[position++], char4 = p[position++];

        // If no padding, all 4 chars are regular
        if (isBase64Char(char3) && isBase64Char(char4)) {
            int sextet3 = decodeTable[char3], sextet4 = decodeTable[char4];

            output[q_idx++] = (byte) ((sextet1 << 2) | (sextet2 >> 4));                             // byte 1
            output[q_idx++] = (byte) (((sextet2 & 0xf) << 4) | ((sextet3 >> 2) & 0xf));             // byte 2
            output[q_idx++] = (byte) ((sextet4) | (sextet3 << 6));                                  // byte 3

            // Without padding the preallocated array is exactly full and is returned as is.
            return output;

        } else if (char3 == '=' && char4 == '=') {
            // One byte of output: two Base64 chars + two '=' signs
            // Ensure that the last 4 bits are zero
            if ((sextet2 & 0xf) != 0) {
                return null;
            }

            // Allocate final byte and copy from output
            byte[] output2 = new byte[(characterGroupCount - 1) * 3 + 1];
            // q_idx equals (characterGroupCount - 1) * 3 here, so the final bytes are written
            // right after the copied ones.
            System.arraycopy(output, 0, output2, 0, (characterGroupCount - 1) * 3);
            output2[q_idx] = (byte) ((sextet1 << 2) | (sextet2 >> 4));                              // byte 1
            return output2;

        } else if (isBase64Char(char3) && char4 == '=') {
            // Two bytes of output: three Base64 chars + one '=' sign
            int sextet3 = decodeTable[char3];
            // Last two bits must be zero
            if ((sextet3 & 3) != 0) {
                return null;
            }

            // Allocate final 2 bytes and copy from output
            byte[] output2 = new byte[(characterGroupCount - 1) * 3 + 2];
            System.arraycopy(output, 0, output2, 0, (characterGroupCount - 1) * 3);
            output2[q_idx++] = (byte) ((sextet1 << 2) | (sextet2 >> 4));                            // byte 1
            output2[q_idx] = (byte) (((sextet2 & 0xf) << 4) | ((sextet3 >> 2) & 0xf));              // byte 2
            return output2;

        } else {
            // Invalid input: unexpected combination of padding characters
            return null;
        }
    }

    /**
     * Checks whether a character is a valid Base64 character.
     * Valid characters are A–Z, a–z, 0–9, + and /.
     */
    public static boolean isBase64Char(char c) {
        // The c < 128 test runs first, so a non-ASCII character returns false before it can index
        // past the table.
        return c < 128 && decodeTable[c] != -1;
    }

}
