/*
 * Models JVM type descriptors as a sort code plus a slice of a char array. Sorts 0 to 8 are
 * primitive singletons with no buffer, 9 is an array, 10 is an object type and 11 is anything
 * else. parseType reads one descriptor at a position; getArgumentTypes and
 * getArgumentsAndReturnSizes scan method descriptors; descriptorOf and getType build a descriptor
 * from a Class. getClassName, getDescriptor, equals and hashCode all read the slice back, so they
 * rely on offset and length being set the way parseType sets them.
 */
package unnamed;

public final class TypeSignature {
    /**
     * The third argument is stored as offset, which getDescriptor reads for these buffer-less
     * constants in place of a slice.
     */
    public static final TypeSignature VOID = new TypeSignature(0,    null, 1443168256, 1);
    public static final TypeSignature BOOLEAN = new TypeSignature(1, null, 1509950721, 1);
    public static final TypeSignature CHAR = new TypeSignature(2,    null, 1124075009, 1);
    public static final TypeSignature BYTE = new TypeSignature(3,    null, 1107297537, 1);
    public static final TypeSignature SHORT = new TypeSignature(4,   null, 1392510721, 1);
    public static final TypeSignature INT = new TypeSignature(5,     null, 1224736769, 1);
    public static final TypeSignature FLOAT = new TypeSignature(6,   null, 1174536705, 1);
    public static final TypeSignature LONG = new TypeSignature(7,    null, 1241579778, 1);
    public static final TypeSignature DOUBLE = new TypeSignature(8,  null, 1141048066, 1);
    public final int sort;
    /**
     * The same array passed to parseType, not a copy; null only for the primitive constants.
     */
    public final char[] buffer;
    public final int offset;
    public final int length;




    public TypeSignature(
            final int sort,
            final char[] buffer,
            final int offset,
            final int length
    ) {
        this.sort = sort;
        this.buffer = buffer;
        this.offset = offset;
        this.length = length;
    }

    /**
     * Reads the descriptor starting at position without bounds checks; an unrecognised character
     * yields sort 11, covering the rest of the buffer.
     */
    public static TypeSignature parseType(int position, final char[] buffer) {
        final char char1 = buffer[position];
        switch (char1) {
            case 'V': {
                return VOID;
            }
            case 'Z': {
                return BOOLEAN;
            }
            case 'C': {
                return CHAR;
            }
            case 'B': {
                return BYTE;
            }
            case 'S': {
                return SHORT;
            }
            case 'I': {
                return INT;
            }
            case 'F': {
                return FLOAT;
            }
            case 'J': {
                return LONG;
            }
            case 'D': {
                return DOUBLE;
            }
            case '[': {
                int i = 1;
                char element;
                while ((element = buffer[position + i]) == '[') {
                    ++i;
                }
                if (element == 'L') {
                    do {
                        ++i;
                    } while (buffer[position + i] != ';');
                }
                return new TypeSignature(9, buffer, position, i + 1);
            }
            case 'L': {
                int l;
                for (l = 1; buffer[position + l] != ';'; ++l) {
                }
                // The slice drops the leading L and the trailing semicolon, so Ljava/lang/String;
                // yields offset position+1 and length 16, the bare internal name.
                return new TypeSignature(10, buffer, position + 1, l - 1);
            }
        }
        return new TypeSignature(11, buffer, position, buffer.length - position);
    }

    /**
     * Makes two passes after the opening parenthesis: the first counts arguments to size the
     * array, and the second parses each one.
     */
    public static TypeSignature[] getArgumentTypes(final String s) {
        int n = 1;
        final char[] charArray = s.toCharArray();
        int n2 = 1;
        int n3 = 0;
        while (true) {
            int n4 = n2 + 1;
            final char c = charArray[n2];
            if (c == ')') {
                break;
            }
            if (c == 'L') {
                while (true) {
                    n2 = n4 + 1;
                    if (charArray[n4] == ';') {
                        break;
                    }
                    n4 = n2;
                }
                ++n3;
            } else if (c != '[') {
                ++n3;
                n2 = n4;
            } else {
                n2 = n4;
            }
        }
        final TypeSignature[] array = new TypeSignature[n3];
        int index = 0;
        while (charArray[n] != ')') {
            final TypeSignature type = parseType(n, charArray);
            array[index] = type;
            // Object slices exclude the L and the semicolon, so two is added back to step past the
            // whole descriptor.
            n += type.length + ((type.sort == 10) ? 2 : 0);
            ++index;
        }
        return array;
    }

    /**
     * Packs the argument size, shifted left by two, with the return size: 0 for V, 2 for D or J,
     * otherwise 1. The argument size starts at 1 and adds 2 per long or double and 1 per other
     * argument, so (IJ)V returns 4 << 2 | 0 = 16.
     */
    public static int getArgumentsAndReturnSizes(final String s) {
        int n = 1;
        int n2 = 1;
        int n3 = 1;
        while (true) {
            int n4 = n + 1;
            final char char1 = s.charAt(n);
            if (char1 == ')') {
                final char char3 = s.charAt(n4);
                final int n7 = n2 << 2;
                if (char3 == 'V') {
                    n3 = 0;
                } else if (char3 == 'D' || char3 == 'J') {
                    n3 = 2;
                }
                return n7 | n3;
            }
            if (char1 == 'L') {
                while (true) {
                    n = n4 + 1;
                    if (s.charAt(n4) == ';') {
                        break;
                    }
                    n4 = n;
                }
                ++n2;
                continue;
            }
            // For ([D)J the bracket first drops the count to 0 and the D then adds 2; with the J
            // return, the result is 2 << 2 | 2 = 10.
            if (char1 == '[') {
                char char2;
                while ((char2 = s.charAt(n4)) == '[') {
                    ++n4;
                }
                // A long or double element is counted twice when read next, so take one back.
                if (char2 == 'D' || char2 == 'J') {
                    --n2;
                }
            } else if (char1 != 'D' && char1 != 'J') {
                ++n2;
            } else {
                n2 += 2;
            }
            n = n4;
        }
    }

    /**
     * Builds descriptor text for a class: one bracket per array dimension, then either a
     * primitive's single code character, or L followed by the class name with dots turned to
     * slashes and a closing character.
     */
    public static String descriptorOf(Class<?> componentType) {
        final StringBuffer sb = new StringBuffer();
        while (true) {
            int n;
            if (componentType.isPrimitive()) {
                if (componentType == Integer.TYPE) {
                    n = 73;
                } else if (componentType == Void.TYPE) {
                    n = 86;
                } else if (componentType == Boolean.TYPE) {
                    n = 90;
                } else if (componentType == Byte.TYPE) {
                    n = 66;
                } else if (componentType == Character.TYPE) {
                    n = 67;
                } else if (componentType == Short.TYPE) {
                    n = 83;
                } else if (componentType == Double.TYPE) {
                    n = 68;
                } else if (componentType == Float.TYPE) {
                    n = 70;
                } else {
                    // Long is the only primitive not matched above, so it lands here.
                    n = 74;
                }
            } else {
                if (componentType.isArray()) {
                    sb.append('[');
                    componentType = componentType.getComponentType();
                    continue;
                }
                sb.append('L');
                final String name = componentType.getName();
                for (int length = name.length(), i = 0; i < length; ++i) {
                    char c;
                    if ((c = name.charAt(i)) == '.') {
                        c = '/';
                    }
                    sb.append(c);
                }
                n = 59;
            }
            sb.append((char)n);
            return sb.toString();
        }
    }

    /**
     * Primitives map straight to the shared constants, so they are identical objects; every other
     * class is converted to descriptor text and parsed.
     */
    public static TypeSignature getType(final Class<?> clazz) {
        if (clazz.isPrimitive()) {
            if (clazz == Integer.TYPE) {
                return INT;
            }
            if (clazz == Void.TYPE) {
                return VOID;
            }
            if (clazz == Boolean.TYPE) {
                return BOOLEAN;
            }
            if (clazz == Byte.TYPE) {
                return BYTE;
            }
            if (clazz == Character.TYPE) {
                return CHAR;
            }
            if (clazz == Short.TYPE) {
                return SHORT;
            }
            if (clazz == Double.TYPE) {
                return DOUBLE;
            }
            if (clazz == Float.TYPE) {
                return FLOAT;
            }
            return LONG;
        }
        return parseType(0, descriptorOf(clazz).toCharArray());
    }

    public final String getClassName() {
        switch (this.sort) {
            // Sort 11 and any unknown code return null.
            default: {
                return null;
            }
            case 0: {
                return "void";
            }
            case 1: {
                return "boolean";
            }
            case 2: {
                return "char";
            }
            case 3: {
                return "byte";
            }
            case 4: {
                return "short";
            }
            case 5: {
                return "int";
            }
            case 6: {
                return "float";
            }
            case 7: {
                return "long";
            }
            case 8: {
                return "double";
            }
            case 9: {
                int i;
                for (i = 1; this.buffer[this.offset + i] == '['; ++i) {}
                final StringBuffer sb = new StringBuffer(parseType(this.offset + i, this.buffer).getClassName());
                int j = 1;
                while (this.buffer[this.offset + j] == '[') {
                    ++j;
                }
                while (j > 0) {
                    sb.append("[]");
                    --j;
                }
                return sb.toString();
            }
            case 10: {
                // Object slices hold the internal name, so only the slashes need turning into
                // dots.
                return new String(this.buffer, this.offset, this.length).replace('/', '.');
            }
        }
    }

    public final String getDescriptor() {
        final StringBuffer sb = new StringBuffer();
        final int offset = this.offset;
        final char[] buffer = this.buffer;
        if (buffer == null) {
            // Primitive types keep their descriptor character in the top byte of offset.
            sb.append((char)((offset & 0xFF000000) >>> 24));
        } else {
            final int sort = this.sort;
            final int n = this.length;
            // Array and other sorts keep their full text in the slice; object sorts put back the L
            // and the semicolon that parseType removed.
            if (sort != 10) {
                sb.append(buffer, offset, n);
            } else {
                sb.append('L');
                sb.append(buffer, offset, n);
                sb.append(';');
            }
        }
        return sb.toString();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TypeSignature)) {
            return false;
        }
        final TypeSignature type = (TypeSignature)o;
        final int sort = type.sort;
        final int sort2 = this.sort;
        if (sort2 != sort) {
            return false;
        }
        // Primitives are equal by sort alone; other sorts must also match character by character
        // over their slices, whatever buffer or offset holds them.
        if (sort2 >= 9) {
            if (this.length != type.length) {
                return false;
            }
            int i = this.offset;
            int n = type.offset;
            for (int n2 = this.length + i, n3 = n; i < n2; ++i, ++n3) {
                if (this.buffer[i] != type.buffer[n3]) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the sort with each slice character, consistent with equals. INT hashes to 65, and
        // an object slice "a" hashes to (130 + 97) * 17 = 3859.
        int n = this.sort * 13;
        if (this.sort >= 9) {
            for (int length = this.length, offset = this.offset, i = length + offset; offset < i; ++offset) {
                n = (n + this.buffer[offset]) * 17;
            }
        }
        return n;
    }

    @Override
    public final String toString() {
        // Gives the descriptor text, not the class name.
        return this.getDescriptor();
    }
}
