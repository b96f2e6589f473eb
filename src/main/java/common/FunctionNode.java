package common;

import common.exceptions.SilverInternalError;

/**
 * A function call as a node: its children are the arguments and its locals are the function's
 * local attributes. It has no inherited or synthesized attributes, no forward and no annotations.
 */
public abstract class FunctionNode extends Node {

	protected FunctionNode() {
		// Function calls are never built from unique references, so a call may be decorated any
		// number of times.
		super(false);
	}

	/**
	 * Decorate the call so its locals and decorated arguments can be read; originCtx is the
	 * origin context the function was called in (the top level's when none is given).
	 */
	public final DecoratedNode decorate(final OriginContext originCtx) {
		// TopNode.singleton stands as parent, with no inherited, translation-attribute or forward
		// tables, since functions take none.
		return new DecoratedNode(this, TopNode.singleton, null, null, null, null, false,
				originCtx == null ? OriginContext.GLOBAL_CONTEXT : originCtx);
	}

	@Override
	public final int getNumberOfInhAttrs() {
		return 0;
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return 0;
	}

	@Override
	public final String getNameOfInhAttr(final int index) {
		throw new SilverInternalError("Functions have no inherited attributes (" + getName() + ")");
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		throw new SilverInternalError("Functions have no synthesized attributes (" + getName() + ")");
	}

	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		throw new SilverInternalError("Functions have no synthesized attributes (" + getName() + ")");
	}

	@Override
	public final String[] getAnnoNames() {
		return new String[0];
	}

	@Override
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name + " on function " + getName());
	}

	@Override
	public final Lazy getSynthesized(final int index) {
		throw new SilverInternalError("Functions have no synthesized attributes (" + getName() + ")");
	}

	/**
	 * Not final, unlike the other members here, so a generated function may override it.
	 */
	@Override
	public boolean getLocalIsForward(final int index) {
		return false;
	}

	@Override
	public final boolean hasForward() {
		return false;
	}

	@Override
	public final Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Function " + getName() + " does not forward");
	}

	@Override
	public final Lazy getForwardInheritedAttributes(final int index) {
		throw new SilverInternalError("Function " + getName() + " does not forward");
	}

	/**
	 * There is no decorated state to strip, so undecorating gives back this same call.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	@Override
	public TypeRep getType() {
		// A function call is a node only for decoration, so asking its type is an internal error.
		throw new SilverInternalError("Function call " + getName() + " is not a value and has no type");
	}

	@Override
	public RTTIManager.Prodleton<? extends Node> getProdleton() {
		throw new SilverInternalError("Function " + getName() + " is not a production");
	}

}
