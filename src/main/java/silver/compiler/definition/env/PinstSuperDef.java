/*
 * Builds an instance-superclass environment entry: invoke wraps its four arguments in a node,
 * decorates it, and returns a PtcInstDef whose declaration is a PinstSuperDcl built lazily. The
 * node holds each child as an unevaluated value until a getter forces it. The static attribute
 * tables tell the decoration machinery which children get inherited-attribute slots. Factory
 * reaches the same invoke through a positional child array and reports the function's curried
 * type.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.NLocation;

public final class PinstSuperDef extends FunctionNode {
	
	/**
	 * Child positions, used both by the getChild switches and by invoke when it reads children
	 * back through the decorated context, so they must match the constructor's argument order.
	 */
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_fn = 2;
	public static final int i_baseDcl = 3;
	
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_instSuperDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	@SuppressWarnings("unchecked")
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	@SuppressWarnings("unchecked")
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	@SuppressWarnings("unchecked")
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	@SuppressWarnings("unchecked")
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	@SuppressWarnings("unchecked")
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	@SuppressWarnings("unchecked")
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	@SuppressWarnings("unchecked")
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	@SuppressWarnings("unchecked")
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	static {

		// Only children 1 (Location) and 3 (InstDclInfo) are nonterminals, so only they get
		// inherited and translation-attribute slots, sized by their nonterminal's attribute
		// counts; slots 0 and 2 stay null because those children are strings.
		childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
		
		childTransInheritedAttributes[1] = new Lazy[NLocation.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NLocation.num_syn_attrs];		

		childInheritedAttributes[3] = new Lazy[NInstDclInfo.num_inh_attrs];
		
		childTransInheritedAttributes[3] = new Lazy[NInstDclInfo.num_syn_attrs][];
		childTransDecSites[3] = new Lazy[NInstDclInfo.num_syn_attrs];		

	}
	
	private Object sg;
	private Object sl;
	private Object fn;
	private Object baseDcl;
	
	public PinstSuperDef(final Object sg, final Object sl, final Object fn, final Object baseDcl) {
		super();
		this.sg = sg;
		this.sl = sl;
		this.fn = fn;
		this.baseDcl = baseDcl;
	}
	
	/**
	 * Forces the child and stores the result back in the field, so later calls skip the demand;
	 * after this, getChildLazy returns the forced value rather than the original lazy one.
	 */
	public final StringCatter getChild_sg() {
		final StringCatter result = (StringCatter)Util.demand(sg);
		sg = result;
		return result;
	}

	public final NLocation getChild_sl() {
		final NLocation result = (NLocation)Util.demand(sl);
		sl = result;
		return result;
	}

	public final StringCatter getChild_fn() {
		final StringCatter result = (StringCatter)Util.demand(fn);
		fn = result;
		return result;
	}

	public final NInstDclInfo getChild_baseDcl() {
		final NInstDclInfo result = (NInstDclInfo)Util.demand(baseDcl);
		baseDcl = result;
		return result;
	}


	/**
	 * An index outside 0..3 returns null rather than throwing.
	 */
	@Override
	public final Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_sg();
		case 1: return getChild_sl();
		case 2: return getChild_fn();
		case 3: return getChild_baseDcl();
		default: return null;
		}
	}

	@Override
	public final Object getChildLazy(final int index) {
		switch(index) {
		case 0: return sg;
		case 1: return sl;
		case 2: return fn;
		case 3: return baseDcl;
		default: return null;
		}
	}
	
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 4;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	/**
	 * For key 0 or 2 this returns null, since the static block fills only keys 1 and 3.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@SuppressWarnings("unchecked")
	@Override
	public final Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	@SuppressWarnings("unchecked")
	@Override
	public final Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	@SuppressWarnings("unchecked")
	@Override
	public final Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	@SuppressWarnings("unchecked")
	@Override
	public final Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
	@SuppressWarnings("unchecked")
	@Override
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	@SuppressWarnings("unchecked")
	@Override
	public final Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

 	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	public final static NodeFactory<NDef> factory = new Factory();
	
	/**
	 * Children are taken positionally: children[0] is the first String, [1] the Location, [2] the
	 * second String and [3] the InstDclInfo; named arguments are ignored.
	 */
	public final static class Factory extends NodeFactory<NDef> {
		public Factory() {}
		@Override
		public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PinstSuperDef.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
		@Override
		public final AppTypeRep getType() {
						// Curried type reading String, Location, String, InstDclInfo, then Def as
						// the result, built by wrapping one AppTypeRep per argument around the
						// four-argument FunctionTypeRep.
						return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo")), new BaseTypeRep("silver:compiler:definition:env:Def"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:env:instSuperDef";
		}
	}
	@Override
	public final String getName() {
		return "silver:compiler:definition:env:instSuperDef";
	}
	
	public final static NDef invoke(final OriginContext originCtx, final Object sg, final Object sl, final Object fn, final Object baseDcl) {
		// Only building and decorating the node run inside this try; errors raised later, when the
		// returned thunk is forced, are not wrapped here.
		try {
		
		// The node must be decorated before the thunk below runs, because the thunk reads every
		// child through this context.
		final DecoratedNode context = new PinstSuperDef(sg, sl, fn, baseDcl).decorate(originCtx);

		// The PinstSuperDcl is built only when the thunk is forced, and its argument order differs
		// from invoke's: fn, baseDcl, sg, then sl. The Location and InstDclInfo children are read
		// decorated and then undecorated, while the two strings are passed lazily as they are.
		return 
			new PtcInstDef(
			false,
			new Thunk<Object>( new Thunk.Evaluable<Object>() {
			
				@Override
				public final Object eval() {
					return 
					new PinstSuperDcl(
					false,
					context.childAsIsLazy(i_fn),
					Thunk.<NInstDclInfo>transformUndecorate(context.childDecoratedLazy(i_baseDcl)),
					context.childAsIsLazy(i_sg),
					Thunk.<NLocation>transformUndecorate(context.childDecoratedLazy(i_sl))
				
			);
			}}));}catch (final Throwable __t) {throw new TraceException("Error while evaluating function silver:compiler:definition:env:instSuperDef", __t);}
		
	}
	

}
