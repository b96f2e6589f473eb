/*
 * Wraps a two-argument function, taking a location and an AST, as a decoratable node whose value
 * is the pattern translation of the AST. invoke constructs the node, decorates it under the
 * supplied origin context, then decorates child 1 and reads its pattern translation attribute,
 * casting it to a pattern node. Every throwable along that path is rethrown as a TraceException
 * carrying the function's name. The static per-child and per-local tables describe attribute and
 * decoration-site slots and are read by index through the getters. The nested Factory adapts the
 * function to array-based calls and describes its Location -> AST -> Pattern type.
 */
package silver.compiler.metatranslation;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.extension.patternmatching.NPattern;
import silver.core.NAST;
import silver.core.NLocation;

public final class PtranslatePattern extends FunctionNode {
	/**
	 * Child positions, which must match the switch cases in getChild and getChildLazy and the
	 * first dimension of the child tables.
	 */
	public static final int i_loc = 0;
	public static final int i_ast = 1;
	/**
	 * Every per-local array is sized by this count, so any local key passed to the getters must be
	 * below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_metatranslation_translatePattern;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Assigned in the static block since each child row is sized by its own nonterminal's counts:
	 * row 0 by the location's, row 1 by the AST's.
	 */
	public static final Lazy[][] childInheritedAttributes;
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] childTransInheritedAttributes;
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] childTransDecSites;
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		childInheritedAttributes = new Lazy[2][];
		childTransInheritedAttributes = new Lazy[2][][];
		childTransDecSites = new Lazy[2][];

		// Inherited rows use the inherited count; translation rows and decoration sites use the
		// synthesized count, e.g. an AST with 4 synthesized attributes gives
		// childTransInheritedAttributes[1] 4 slots.
		childInheritedAttributes[0] = new Lazy[NLocation.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NLocation.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NLocation.num_syn_attrs];
		childInheritedAttributes[1] = new Lazy[NAST.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NAST.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NAST.num_syn_attrs];
	}

	public static final int[] childInhContextTypeVars = {
		-1, -1
		};

	/**
	 * These start as the constructor arguments, which may be thunks, and are replaced by forced
	 * values the first time the typed getters run.
	 */
	private Object loc;
	private Object ast;
	public PtranslatePattern(final Object loc__, final Object ast__) {
		super();
		this.loc = loc__;
		this.ast = ast__;
	}
	
	public final NLocation getChild_loc() {
		// Writing the result back means a second call demands the forced object rather than
		// re-evaluating the original thunk.
		NLocation result = (NLocation)Util.demand(loc);
		loc = result;
		return result;
	}
	
	public final NAST getChild_ast() {
		NAST result = (NAST)Util.demand(ast);
		ast = result;
		return result;
	}
	
	@Override
	public Object getChild(int index) {
		// Forcing access by position; indices outside 0 and 1 give null.
		switch (index) {
			case 0: return getChild_loc();
			case 1: return getChild_ast();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(int index) {
		// Returns the raw field without demanding it, which may still be a thunk.
		switch (index) {
			case 0:
				return loc;
			case 1:
				return ast;
			default: return null;
		}
	}
	
	@Override
	public Lazy getChildDecSite(int index) {
		// There are no child decoration sites, so every index maps to null.
		switch (index) {
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(int key) {
		return localTransInheritedAttributes[key];
	}
	
	@Override
	public Lazy[][] getChildTransInheritedAttributes(int key) {
		return childTransInheritedAttributes[key];
	}
	
	@Override
	public Lazy[] getLocalTransDecSites(int key) {
		return localTransDecSites[key];
	}
	
	@Override
	public Lazy[] getChildTransDecSites(int key) {
		return childTransDecSites[key];
	}
	
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:compiler:metatranslation:translatePattern";
	}
	
	
	public static NPattern invoke(final OriginContext originCtx, final Object loc, final Object ast) {
	try {
		// The node must be decorated as a root before its AST child can be decorated and queried.
		DecoratedNode context = (new PtranslatePattern(loc, ast)).decorate(originCtx);
		// Reads the pattern translation attribute rather than the expression translation; the cast
		// to a pattern node throws if the attribute holds anything else, and that is wrapped too.
		return (NPattern) context.childDecorated(i_ast).synthesized(Init.silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST);
	} catch(Throwable __t) {
		throw new TraceException("Error while evaluating function silver:compiler:metatranslation:translatePattern", __t);
	}
	}
	public static final class Factory extends NodeFactory<NPattern> {
		public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Positional arguments: index 0 is the location, index 1 the AST; the named-argument
			// array is ignored.
			return PtranslatePattern.invoke(originCtx, children[0], children[1]);
		}
		
		public final AppTypeRep getType() {
			// Curried type: a two-argument function applied first to Location, then AST, then the
			// result type Pattern.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:core:AST")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
		}
		
		public final String toString() {
			return "silver:compiler:metatranslation:translatePattern";
		}
	
	}
	
	public static final NodeFactory<NPattern> factory = new Factory();
}
