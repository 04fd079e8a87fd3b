/*
 * Holds one KotlinType and a link to another TypeNode, so a chain of these forms a singly linked
 * list of types.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class TypeNode {
    public final KotlinType type;
    public final TypeNode next;

    public TypeNode(KotlinType type, TypeNode typeNode) {
        this.type = type;
        this.next = typeNode;
    }
}
