package silver.core;

/**
 * Type class Functor: map applies a function under the type constructor, keeping its shape.
 */
public interface CFunctor {

	public default CFunctor currentInstance() { return this; }

	/**
	 * The only member, and Functor has no superclass, so every Apply chain ends here.
	 */
	public abstract common.NodeFactory<? extends Object> getMember_map();
}
