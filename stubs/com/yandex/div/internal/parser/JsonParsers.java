// Stand-in for Yandex DivKit's com.yandex.div.internal.parser.JsonParsers: only b(value), the parser
// lambda that passes a value through unchanged, which unnamed.MappingFunction (case 14) calls.
package com.yandex.div.internal.parser;

public final class JsonParsers {

    public static Object b(Object value) {
        return value;
    }
}
