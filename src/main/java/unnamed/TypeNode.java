/*
 * Interface over ed for a named type node with visitor acceptance and two steps that each return a
 * TypeNode.
 */
package unnamed;

public interface TypeNode extends ed {

    Object accept(mb3 typeVisitor, Object data);

    DeclarationName getName();

    TypeNode normalize();

    TypeNode unwrap();

}
