package tg

typealias b_2<E> = kotlinx.collections.immutable.ImmutableList<E>
