/*
 * Part of the local replacement for the app's API server (a stand-in for the StoreServerConfig
 * hosts): a minimal JSON reader and writer. Objects are LinkedHashMap, arrays ArrayList, numbers
 * Long or Double, plus String, Boolean and null.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Json {
    private final String text;
    private int position;

    private Json(String text) {
        this.text = text;
    }

    public static Object parse(String text) {
        Json reader = new Json(text);
        Object value = reader.readValue();
        reader.skipSpace();
        if (reader.position != text.length()) {
            throw reader.error("trailing text");
        }
        return value;
    }

    /** An object from alternating keys and values, in that order. */
    public static Map<String, Object> object(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static String write(Object value) {
        StringBuilder out = new StringBuilder();
        write(value, out);
        return out.toString();
    }

    private static void write(Object value, StringBuilder out) {
        if (value == null || value instanceof Number || value instanceof Boolean) {
            boolean whole = value instanceof Double && (Double) value == Math.rint((Double) value);
            out.append(whole ? String.valueOf(((Double) value).longValue()) : String.valueOf(value));
        } else if (value instanceof Map || value instanceof Collection) {
            boolean isMap = value instanceof Map;
            out.append(isMap ? '{' : '[');
            boolean first = true;
            for (Object item : isMap ? ((Map<?, ?>) value).entrySet() : (Collection<?>) value) {
                out.append(first ? "" : ",");
                first = false;
                if (isMap) {
                    quote(String.valueOf(((Map.Entry<?, ?>) item).getKey()), out);
                    out.append(':');
                    item = ((Map.Entry<?, ?>) item).getValue();
                }
                write(item, out);
            }
            out.append(isMap ? '}' : ']');
        } else {
            quote(value.toString(), out);
        }
    }

    private static void quote(String text, StringBuilder out) {
        out.append('"');
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20 || c == '<' || c == 0x2028 || c == 0x2029) {
                // "<" too, so a value never closes the script element of a page it is put in.
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        out.append('"');
    }

    private Object readValue() {
        skipSpace();
        if (peek('{')) {
            Map<String, Object> map = new LinkedHashMap<>();
            if (!peekAfterSpace('}')) {
                do {
                    skipSpace();
                    String key = readString();
                    if (!peekAfterSpace(':')) {
                        throw error("expected ':'");
                    }
                    map.put(key, readValue());
                } while (peekAfterSpace(','));
                expect('}');
            }
            return map;
        }
        if (peek('[')) {
            List<Object> list = new ArrayList<>();
            if (!peekAfterSpace(']')) {
                do {
                    list.add(readValue());
                } while (peekAfterSpace(','));
                expect(']');
            }
            return list;
        }
        if (position < text.length() && text.charAt(position) == '"') {
            return readString();
        }
        for (Object literal : new Object[]{Boolean.TRUE, Boolean.FALSE, null}) {
            if (text.startsWith(String.valueOf(literal), position)) {
                position += String.valueOf(literal).length();
                return literal;
            }
        }
        int start = position;
        while (position < text.length() && "+-0123456789.eE".indexOf(text.charAt(position)) >= 0) {
            position++;
        }
        String number = text.substring(start, position);
        if (number.isEmpty()) {
            throw error("unexpected character");
        }
        return number.matches("-?\\d+") ? (Object) Long.parseLong(number) : (Object) Double.parseDouble(number);
    }

    private String readString() {
        expect('"');
        StringBuilder out = new StringBuilder();
        while (position < text.length()) {
            char c = text.charAt(position++);
            if (c == '"') {
                return out.toString();
            }
            if (c != '\\') {
                out.append(c);
                continue;
            }
            char escaped = text.charAt(position++);
            if (escaped == 'u') {
                out.append((char) Integer.parseInt(text.substring(position, position + 4), 16));
                position += 4;
            } else {
                int index = "nrtbf".indexOf(escaped);
                out.append(index < 0 ? escaped : "\n\r\t\b\f".charAt(index));
            }
        }
        throw error("unterminated string");
    }

    private void skipSpace() {
        while (position < text.length() && Character.isWhitespace(text.charAt(position))) {
            position++;
        }
    }

    private boolean peek(char c) {
        if (position < text.length() && text.charAt(position) == c) {
            position++;
            return true;
        }
        return false;
    }

    private boolean peekAfterSpace(char c) {
        skipSpace();
        return peek(c);
    }

    private void expect(char c) {
        if (!peekAfterSpace(c)) {
            throw error("expected '" + c + "'");
        }
    }

    private IllegalArgumentException error(String message) {
        return new IllegalArgumentException("JSON: " + message + " at " + position);
    }
}
