// Stand-in for DataFixerUpper's Codec: turns a value into plain data (maps, strings, numbers) and back.
package com.mojang.serialization;

public interface Codec<A> {
    Object encode(A value);

    A decode(Object data);
}
