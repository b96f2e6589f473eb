/*
 * Computes a Boolean for an attribute name against a type. invoke builds a qualified-name
 * attribute occurrence from the name and decorates it, supplying the given environment and type as
 * its env and attrFor inherited attributes. It then returns that occurrence's matchesFrame
 * synthesized attribute. PattrMatchesChild calls it once per signature input element. Child
 * storage, the lazy getters and the static tables follow the same pattern as that class, with the
 * third child holding an NType instead of a block context.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.type.NType;
import silver.core.Ploc;

public final class PattrMatchesFrame extends FunctionNode {

	/**
	 * Child slot indices; they match the constructor's argument order and the children array read
	 * by Factory.invoke.
	 */
	public static final int i_env = 0;
	public static final int i_attrName = 1;
	public static final int i_attrFor = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_attrMatchesFrame;
	public static final String[] occurs_local = new String [num_local_attrs];
	/**
	 * Only slot 2 (attrFor) receives tables, in the static block; the env and attrName slots stay
	 * null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
	public static final Lazy[]	localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes =new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][]	localTransDecSites= new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Sized by NType's counts because the attrFor child is an NType nonterminal.
		childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NType.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NType.num_syn_attrs];
	}

	/**
	 * Each field starts as the argument passed in, possibly a thunk, and is replaced by its value
	 * on the first getter call.
	 */
	private Object env;
	private Object attrName;
	private Object attrFor;

	/**
	 * A factory for instances of this node type.
	 */
	public static final NodeFactory<Boolean> factory = new Factory();

	public PattrMatchesFrame(final Object env, final Object attrName, final Object attrFor) {
		super();
		this.env = env;
		this.attrName = attrName;
		this.attrFor = attrFor;

	}

	/**
	 * Access to the child env which demands evaluation.
	 *
	 * @return This child node.
	 */
	public final DecoratedNode getChild_env() {
		final DecoratedNode result = (DecoratedNode) Util.demand(this.env);
		this.env = result;
		return result;
	}

	/**
	 * Access to the child attrName which demands evaluation.
	 *
	 * @return This child node.
	 */
	public final StringCatter getChild_attrName() {
		final StringCatter result = (StringCatter) Util.demand(this.attrName);
		this.attrName = result;
		return result;
	}

	/**
	 * Access to the child attrFor which demands evaluation.
	 *
	 * @return This child node.
	 */
	public final NType getChild_attrFor() {
		// Demands and caches attrFor; a value that is not an NType fails the cast with
		// ClassCastException.
		final NType result = (NType) Util.demand(this.attrFor);
		this.attrFor = result;
		return result;
	}


	/**
	 * Access to a child using a numeric reference.
	 *
	 * @param index The index of the child to retrieve.
	 * @return The requested child node.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_env();
			case 1: return this.getChild_attrName();
			case 2: return this.getChild_attrFor();
			// Any index outside 0 to 2 yields null.
			default: return null;
		}
	}

	/**
	 * Access to a child using a numeric reference.
	 *
	 * @param index The index of the child to retrieve.
	 * @return The requested child node.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.env;
			case 1: return this.attrName;
			// Returns the raw stored value, which may still be unevaluated.
			case 2: return this.attrFor;
			default: return null;
		}
	}
	public Lazy getChildDecSite(int i) {
		switch (i) {
			// Only a default branch, so every index gives null.
			default: return null;
		}
	}

	/**
	 * @return the number of children this node has.
	 */
	public final int getNumberOfChildren() {
		return 3;
	}
	
	/**
	 * These accessors index the static tables directly; an out-of-range index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy[] getLocalInheritedAttributes(int index) { return localInheritedAttributes[index]; }
	public Lazy[] getChildInheritedAttributes(int index) { return childInheritedAttributes[index]; }
	public Lazy[][] getLocalTransInheritedAttributes(int index) { return localTransInheritedAttributes[index]; }
	public Lazy[][] getChildTransInheritedAttributes(int index) { return childTransInheritedAttributes[index]; }

	public Lazy[] getLocalTransDecSites(int index) { return localTransDecSites[index]; }
	public Lazy[] getChildTransDecSites(int index) { return childTransDecSites[index]; }

	public Lazy getLocal(int index) { return localAttributes[index]; }
	public Lazy getLocalDecSite(int index) { return localDecSites[index]; }
	
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:attrMatchesFrame";
	}

	public static Boolean invoke(final OriginContext originCtx, final Object c_env, final Object c_attrName, final Object c_attrFor) {
		try {
		// Decorating a fresh node yields context, through which the name thunk and both
		// inherited-attribute lazies below read the children.
		final DecoratedNode context = (DecoratedNode) new PattrMatchesFrame(c_env, c_attrName, c_attrFor).decorate(originCtx);

	return (Boolean)
		((new PqNameAttrOccur(false, 
	new Thunk<Object>(
	new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
	// PqName.invoke receives a location thunk and the still-unevaluated attrName child, so the
	// name string is forced only when the QName needs it.
	return PqName.invoke(originCtx,
	new Thunk<Ploc>(
	new Thunk.Evaluable<Ploc>() {
	@Override
	public final Ploc eval() {
	// Each demand constructs a new Ploc from fixed values; no position comes from the arguments.
	return (Ploc)new Ploc(false, new StringCatter(""), (Object)Integer.valueOf(-1), (Object)Integer.valueOf(-1), (Object)Integer.valueOf(-1), (Object)Integer.valueOf(-1), (Object)Integer.valueOf(-1), (Object)Integer.valueOf(-1));
}
}),
context.childAsIsLazy(PattrMatchesFrame.i_attrName));
}
}),
new Thunk<Ploc>(
new Thunk.Evaluable<Ploc>() {
@Override
public final Ploc eval() {
return (Ploc)new Ploc(false, new StringCatter(""), (Object)Integer.valueOf(-1), (Object)Integer.valueOf(-1), (Object)Integer.valueOf(-1), (Object)Integer.valueOf(-1), (Object)Integer.valueOf(-1), (Object)Integer.valueOf(-1));
}
})
)).decorate(context, Util.populateInh(NQNameAttrOccur.num_inh_attrs,
		new int[]{silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur
			,silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur
		}, new Lazy[]{
		new Lazy() { @Override public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx; 
// The env child is already a DecoratedNode, so it is passed on as is, without decorating it again.
return context.childAsIs(PattrMatchesFrame.i_env);
 }},
		new Lazy() { @Override public final Object eval(final DecoratedNode context) { final OriginContext originCtx = context.originCtx; 
// attrFor is decorated as a child of context and then undecorated back to its NType node before
// being supplied as the inherited value.
return (Object)((NType)context.childDecorated(PattrMatchesFrame.i_attrFor).undecorate());
 }}
		}), (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur)

);
	} catch (Throwable t) {
		// Any failure, including a ClassCastException from the casts, is rethrown wrapped in a
		// TraceException carrying this function's name.
		throw new TraceException("Error while evaluating function silver:compiler:extension:strategyattr:attrMatchesFrame", t);
	}
}

	/**
	 * The factory for instances of the PattrMatchesFrame
	 * production.
	 */
	public static final class Factory extends NodeFactory<Boolean> {

		@Override
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children are taken positionally; an array with fewer than three entries throws
			// ArrayIndexOutOfBoundsException.
			return PattrMatchesFrame.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type Decorated Env, then String, then Type, giving Boolean, built by nesting
			// AppTypeRep around a three-argument FunctionTypeRep.
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new FunctionTypeRep(3,
								new String[]{
								}
							),
							new DecoratedTypeRep(
								new BaseTypeRep("silver:compiler:definition:env:Env")
							)
						),
						new BaseTypeRep("String")
					),
					new BaseTypeRep("silver:compiler:definition:type:Type")
				),
				new BaseTypeRep("Boolean")
			);

		}

		@Override
		public final String toString() {
			// Printed name of the factory, equal to getName.
			return "silver:compiler:extension:strategyattr:attrMatchesFrame";
		}
	}




}
