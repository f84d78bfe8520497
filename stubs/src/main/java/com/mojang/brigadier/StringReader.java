// Stand-in for Mojang's Brigadier (a cursor over the command input); written for this project, only the members it uses.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public String getRemaining() {
        return string.substring(cursor);
    }

    public boolean canRead() {
        return canRead(1);
    }

    public boolean canRead(int length) {
        return cursor + length <= string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public char read() {
        return string.charAt(cursor++);
    }

    public void skip() {
        cursor++;
    }

    public void skipWhitespace() {
        while (canRead() && Character.isWhitespace(peek())) {
            skip();
        }
    }

    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && isUnquotedChar(peek())) {
            skip();
        }
        return string.substring(start, cursor);
    }

    public String readQuotedString() throws CommandSyntaxException {
        if (!canRead()) {
            return "";
        }
        int start = cursor;
        char quote = peek();
        if (quote != '"' && quote != '\'') {
            // Errors in this stub carry only their message. Brigadier builds reader errors with
            // the reader's context, so their message also gives the position and the input.
            throw new CommandSyntaxException("Expected quote to start a string");
        }
        skip();
        StringBuilder result = new StringBuilder();
        while (canRead()) {
            char c = read();
            if (c == quote) {
                return result.toString();
            }
            if (c == '\\') {
                if (!canRead()) {
                    break;
                }
                char escaped = read();
                if (escaped != quote && escaped != '\\') {
                    cursor = start;
                    throw new CommandSyntaxException("Invalid escape sequence '" + escaped + "' in quoted string");
                }
                result.append(escaped);
            } else {
                result.append(c);
            }
        }
        cursor = start;
        throw new CommandSyntaxException("Unclosed quoted string");
    }

    public String readString() throws CommandSyntaxException {
        if (canRead() && (peek() == '"' || peek() == '\'')) {
            return readQuotedString();
        }
        return readUnquotedString();
    }

    public int readInt() throws CommandSyntaxException {
        String number = readNumber("integer");
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            throw invalidNumber("integer", number);
        }
    }

    public long readLong() throws CommandSyntaxException {
        String number = readNumber("long");
        try {
            return Long.parseLong(number);
        } catch (NumberFormatException e) {
            throw invalidNumber("long", number);
        }
    }

    public float readFloat() throws CommandSyntaxException {
        String number = readNumber("float");
        try {
            return Float.parseFloat(number);
        } catch (NumberFormatException e) {
            throw invalidNumber("float", number);
        }
    }

    public double readDouble() throws CommandSyntaxException {
        String number = readNumber("double");
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            throw invalidNumber("double", number);
        }
    }

    public boolean readBoolean() throws CommandSyntaxException {
        int start = cursor;
        String value = readString();
        if (value.isEmpty()) {
            cursor = start;
            throw new CommandSyntaxException("Expected bool");
        }
        if (value.equals("true")) {
            return true;
        }
        if (value.equals("false")) {
            return false;
        }
        cursor = start;
        throw new CommandSyntaxException("Invalid bool, expected true or false but found '" + value + "'");
    }

    private static boolean isUnquotedChar(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z'
                || c == '_' || c == '-' || c == '.' || c == '+';
    }

    private String readNumber(String kind) throws CommandSyntaxException {
        int start = cursor;
        while (canRead() && (peek() >= '0' && peek() <= '9' || peek() == '.' || peek() == '-')) {
            skip();
        }
        if (cursor == start) {
            throw new CommandSyntaxException("Expected " + kind);
        }
        return string.substring(start, cursor);
    }

    private CommandSyntaxException invalidNumber(String kind, String number) {
        cursor -= number.length();
        return new CommandSyntaxException("Invalid " + kind + " '" + number + "'");
    }
}
