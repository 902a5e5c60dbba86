// Stand-in for Minecraft 1.12.2: only what the mod calls.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {

    private final List<E> list;

    private NonNullList(List<E> list) {
        this.list = list;
    }

    /**
     * Every argument becomes an element; Minecraft's from takes a default element first.
     */
    @SafeVarargs
    public static <E> NonNullList<E> from(E... elements) {
        return new NonNullList<>(Arrays.asList(elements.clone()));
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public E set(int index, E element) {
        return list.set(index, Objects.requireNonNull(element));
    }

    @Override
    public int size() {
        return list.size();
    }
}
