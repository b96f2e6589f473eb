/*
 * Defines a two-child expression node whose value attribute applies a strategy to a term. The
 * strategy is reified from the value of child s, and the term is the value of child e. The
 * strategy's Maybe result is turned back into an AST describing either just or nothing. Children
 * are held lazily and replaced by their forced value on first typed access. Static tables, indexed
 * by attribute numbers from Init, hold the attribute equations, and
 * initProductionAttributeDefinitions must fill them before any decorated instance reads them. The
 * nested Prodleton and Factory build instances from reflected ASTs or from plain child arrays.
 */
package silver.rewrite;

import common.Node;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PrewriteASTExpr extends silver.rewrite.NASTExpr {

/**
 * Child indices: i_s and i_e select rows in the per-child tables and are passed to
 * context.childDecorated and related calls, so they must match the 0 and 1 cases in getChild and
 * getChildLazy.
 */
public static final int i_s = 0;
public static final int i_e = 1;
/**
 * Child type names in child order, index 0 for s and index 1 for e, returned through the
 * Prodleton's getChildTypes.
 */
public static final String[] childTypes = new String[]{"silver:rewrite:ASTExpr","silver:rewrite:ASTExpr"};

/**
 * Number of local attributes of this node; it sizes occurs_local and every local table below,
 * whose entries getNameOfLocalAttr and getLocal read by index.
 */
public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_rewriteASTExpr;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Sized for inherited attributes but never consulted in practice, because hasForward returns false
 * and no forward is built.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];


public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
/**
 * One row per child, each created in the static block below with num_inh_attrs slots, so equations
 * can be stored by inherited-attribute index.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];


static {
	childInheritedAttributes[i_s] = new common.Lazy[num_inh_attrs];
	childInheritedAttributes[i_e] = new common.Lazy[num_inh_attrs];
}
/**
 * Per-child translation-attribute tables, indexed first by child and then by synthesized-attribute
 * index; the static block below gives both children rows of num_syn_attrs slots.
 */
public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
static {
	childTransInheritedAttributes[i_s] = new common.Lazy[num_syn_attrs][];
	childTransDecSites[i_s] = new common.Lazy[num_syn_attrs];
	childTransInheritedAttributes[i_e] = new common.Lazy[num_syn_attrs][];
	childTransDecSites[i_e] = new common.Lazy[num_syn_attrs];
}
/**
 * Local equation tables, indexed by local attribute number; initProductionAttributeDefinitions
 * fills the st entry and the term equation inherited by st.
 */
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
/**
 * One entry per child, both -1.
 */
public static final int[] childInhContextTypeVars = new int[] {
	-1,
	-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds either the unforced child passed to a constructor or, after getChild_s has run once, the
 * forced NASTExpr.
 */
private Object child_s;
private Object child_e;
/**
 * origin is accepted but not stored; only the warning flag and the children are kept.
 */
public PrewriteASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s, final Object c_e) {
	super(isUniqueInvocation);
	this.child_s = c_s;
	this.child_e = c_e;
}
public PrewriteASTExpr(final NOriginInfo origin, final Object c_s, final Object c_e) {
	this(origin, false, c_s, c_e);
}
public PrewriteASTExpr(final boolean isUniqueInvocation, final Object c_s, final Object c_e) {
	this(null, isUniqueInvocation, c_s, c_e);
}
public PrewriteASTExpr(final Object c_s, final Object c_e) {
	this(null, c_s, c_e);
}public final NASTExpr getChild_s() {
	final NASTExpr result = (NASTExpr) common.Util.demand(child_s);
	child_s = result;
	return result;
}
public final NASTExpr getChild_e() {
	final NASTExpr result = (NASTExpr) common.Util.demand(child_e);
	child_e = result;
	return result;
}
@Override
public Object getChild(final int i) {
	switch (i) {
		case 0: return getChild_s();
		case 1: return getChild_e();
		default: return null;
	}
}
@Override
public Object getChildLazy(final int i) {
	switch (i) {
		case 0: return child_s;
		case 1: return child_e;
		default: return null;
	}
}
@Override
public common.Lazy getChildDecSite(final int i) {
	switch (i) {
		default: return null;
	}
}
@Override
public final int getNumberOfChildren() {
	return 2;
}
@Override
public common.Lazy getSynthesized(final int attrIndex) {
	return synthesizedAttributes[attrIndex];
}
@Override
public common.Lazy[] getLocalInheritedAttributes(final int sigIndex) {
	return localInheritedAttributes[sigIndex];
}
@Override
public common.Lazy[] getChildInheritedAttributes(final int sigIndex) {
	return childInheritedAttributes[sigIndex];
}
@Override
public common.Lazy[][] getLocalTransInheritedAttributes(final int sigIndex) {
	return localTransInheritedAttributes[sigIndex];
}
@Override
public common.Lazy[][] getChildTransInheritedAttributes(final int sigIndex) {
	return childTransInheritedAttributes[sigIndex];
}
@Override
public common.Lazy[] getLocalTransDecSites(final int sigIndex) {
	return localTransDecSites[sigIndex];
}
@Override
public common.Lazy[] getChildTransDecSites(final int sigIndex) {
	return childTransDecSites[sigIndex];
}
@Override
public Node evalUndecorate(final common.DecoratedNode context) {
	return new silver.rewrite.PrewriteASTExpr(context.childUndecoratedLazy(i_s), context.childUndecoratedLazy(i_e));
}
@Override
public boolean hasForward() {
	return false;
}
@Override
public Node evalForward(final common.DecoratedNode context) {
	throw new common.exceptions.SilverInternalError("Production silver:rewrite:rewriteASTExpr erroneously claimed to forward");
}
@Override
public common.Lazy getForwardInheritedAttributes(final int inhIndex) {
	return forwardInheritedAttributes[inhIndex];
}

@Override
public common.Lazy getLocal(final int i) {
	return localAttributes[i];
}
@Override
public common.Lazy getLocalDecSite(final int i) {
	return localDecSites[i];
}


@Override
public boolean getLocalIsForward(final int i) {
	return localIsForward[i];
}
@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int i) {
	return occurs_local[i];
}

@Override
public String getName() {
	return "silver:rewrite:rewriteASTExpr";
}
@Override
public final common.TypeRep getType() {
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr" /* silver:rewrite:ASTExpr */), common.Reflection.getType(getChild_s()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:rewrite:rewriteASTExpr'", e);
	}
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr" /* silver:rewrite:ASTExpr */), common.Reflection.getType(getChild_e()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:rewrite:rewriteASTExpr'", e);
	}
	return new common.BaseTypeRep("silver:rewrite:ASTExpr" /* silver:rewrite:ASTExpr */);
}

/**
 * Fills the static equation tables shared by all instances; it writes slots by Init indices, so it
 * must run before decoration and a repeat call just overwrites the same slots.
 */
static void initProductionAttributeDefinitions() {
	// Pretty-prints as cat(cat(text "rewriteWith(", pp s), cat(cat(text ", ", pp e), text ")"));
	// if s prints as "a" and e as "b", the document reads "rewriteWith(a, b)". Each child document
	// comes from that child's pp attribute through the Show Document pp member.
	synthesizedAttributes[silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return (new silver.langutil.pp.Pcat(
				false, 
				new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return (new silver.langutil.pp.Pcat(
							false, 
							new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return (new silver.langutil.pp.Ptext(
										false, 
										(common.StringCatter) new common.StringCatter("rewriteWith("))); }}), 
							new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return (new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document()).getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_s, silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null); }}))); }}), 
				new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return (new silver.langutil.pp.Pcat(
							false, 
							new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return (new silver.langutil.pp.Pcat(
										false, 
										new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return (new silver.langutil.pp.Ptext(
													false, 
													(common.StringCatter) new common.StringCatter(", "))); }}), 
										new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return (new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document()).getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e, silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null); }}))); }}), 
							new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return (new silver.langutil.pp.Ptext(
										false, 
										(common.StringCatter) new common.StringCatter(")"))); }}))); }}))); }
	};
	
	// Local st is the value of child s reified as a Strategy through PreifyUnchecked, then cast
	// without a check to NStrategy.
	localAttributes[silver.rewrite.Init.silver_rewrite_st__ON__silver_rewrite_rewriteASTExpr] = new common.Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return (common.Util.<silver.rewrite.NStrategy>uncheckedCast((silver.reflect.util.PreifyUnchecked.invoke(new common.OriginContext(context.getNode(), null), new common.BaseTypeRep("silver:rewrite:Strategy" /* silver:rewrite:Strategy */), context.childDecoratedSynthesizedLazy(i_s, silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)))));
		}
	};
	// Supplies st's inherited term as a copy, made through attrAccessCopy, of child e's value
	// attribute; the strategy's result is computed over this term.
	localInheritedAttributes[silver.rewrite.Init.silver_rewrite_st__ON__silver_rewrite_rewriteASTExpr][silver.rewrite.Init.silver_rewrite_term__ON__silver_rewrite_Strategy] = new common.Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return (new common.OriginContext(context.getNode(), null)).attrAccessCopy(((silver.core.NAST) (context.childDecorated(i_e).synthesized(silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr))));
		}
	};
	// The value attribute reads st.result, decorates that Maybe with no inherited attributes and
	// matches it, so the strategy runs only when value is demanded.
	synthesizedAttributes[silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return (common.Util.<silver.core.NAST>uncheckedCast(new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
				@Override
				public final silver.core.NAST eval() {
					// Wrapped in a thunk so st.result is read only when the pattern match below
					// forces it.
					final common.Thunk<silver.core.NMaybe> matchExpr = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
						@Override
						public final silver.core.NMaybe eval() {
							return ((silver.core.NMaybe) (context.localDecorated(silver.rewrite.Init.silver_rewrite_st__ON__silver_rewrite_rewriteASTExpr).synthesized(silver.rewrite.Init.silver_rewrite_result__ON__silver_rewrite_Strategy))); }});
					
					return (common.Util.<silver.core.NAST>uncheckedCast((silver.core.NAST) new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
						@Override
						public final silver.core.NAST eval() {
							// Forced only when the scrutinee and every node on its forward chain
							// are neither just nor nothing; it then raises an error through
							// Perror.
							final common.Thunk<silver.core.NAST> matchFail = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
								@Override
								public final silver.core.NAST eval() {
									return (common.Util.<silver.core.NAST>uncheckedCast((silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), (common.StringCatter) new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:447:4\n"))))); }});
							
							return (new common.PatternLazy<common.DecoratedNode, silver.core.NAST>() {
								@Override
								public final silver.core.NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
									// Tests the current node against just and then nothing, and
									// otherwise follows the forward chain one step per pass; the
									// loop ends at the first match or at a node without a forward.
									while (true) {
										final common.DecoratedNode scrutinee = scrutineeIter;
										common.Node scrutineeNode = (common.Node) scrutinee.getNode();
										// For just(x), x is taken as-is from child 0 without
										// decoration and is wrapped as an AST below.
										if (scrutineeNode instanceof silver.core.Pjust) {
											final common.Thunk<silver.core.NAST> pvA = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
												@Override
												public final silver.core.NAST eval() {
													return (common.Util.<silver.core.NAST> uncheckedCast(scrutinee.childAsIs(0))); }});
											
											return (common.Util.<silver.core.NAST>uncheckedCast((silver.core.NAST) new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
												@Override
												public final silver.core.NAST eval() {
													// Fallback thunk for this branch; created but never forced
													new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
														@Override
														public final silver.core.NAST eval() {
															return (common.Util.<silver.core.NAST> uncheckedCast(matchFail.eval())); }}
														);
													return (common.Util.<silver.core.NAST>uncheckedCast((silver.core.NAST) new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
														@Override
														public final silver.core.NAST eval() {
															final common.Thunk<silver.core.NAST> a = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() {
																@Override
																public final silver.core.NAST eval() {
																	return (common.Util.<silver.core.NAST> uncheckedCast(pvA.eval())); }}
																);
															
															// Builds nonterminalAST("silver:core:just", cons(a,
															// nil), nilNamed): one positional child holding the
															// strategy's resulting AST, and no named children.
															return (new silver.core.PnonterminalAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, (common.StringCatter) new common.StringCatter("silver:core:just"), new common.Thunk(new common.Thunk.Evaluable<Object>() {
																@Override
																public final Object eval() {
																	return (new silver.core.PconsAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, a, new common.Thunk(new common.Thunk.Evaluable<Object>() {
																		@Override
																		public final Object eval() {
																			return (new silver.core.PnilAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }})));
															}}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
																@Override
																public final Object eval() {
																	return (new silver.core.PnilNamedAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }})));
															}}).eval()));
													}}
													).eval()));
										}
										
										if (scrutineeNode instanceof silver.core.Pnothing) {
											// For nothing, the AST has the name
											// "silver:core:nothing" with empty positional and
											// named child lists.
											return (new silver.core.PnonterminalAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, (common.StringCatter) new common.StringCatter("silver:core:nothing"), new common.Thunk(new common.Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return (new silver.core.PnilAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return (new silver.core.PnilNamedAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)); }})));
											}
										
										// With no forward left there is nothing more to try, so
										// the failure thunk is forced.
										if (!scrutineeIter.getNode().hasForward()) return (common.Util.<silver.core.NAST> uncheckedCast(matchFail.eval()));
										scrutineeIter = scrutineeIter.forward();
									}
								}
							}).eval(context, ((silver.core.NMaybe)(matchExpr.eval())).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null));
						}}).eval()));
				}}).eval()));
		}
	};
}

/**
 * Reflection hooks for this node kind: rebuilding it from an AST, constructing it directly from
 * child arrays, and reporting its name, arity and child types.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PrewriteASTExpr> {

	@Override
	public PrewriteASTExpr reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when Java assertions are enabled; the name comparison below runs
		// regardless.
		assert(annotationNames.length == annotationASTs.length);
		final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr" /* silver:rewrite:ASTExpr */);
		// The requested result type must unify with ASTExpr; otherwise a SilverError names both
		// types.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString()
				+ " production silver:rewrite:rewriteASTExpr AST.");
		}
		// Exactly two child ASTs are accepted; for example, three gives "expected 2 child(ren),
		// but got 3."
		if (childASTs.length != 2) {
			throw new common.exceptions.SilverError("Production silver:rewrite:rewriteASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
		}
		// This node takes no annotations, so any non-empty annotationNames array fails the
		// equality test.
		final String[] expectedAnnotationNames = new String[] {  };
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:rewrite:rewriteASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		
		
		final Object c_s;
		Object c_e;
		
		// Each child is reified in its own try block so a failure reports which child broke, as
		// name s at index 0 or name e at index 1, out of 2.
		try {
			c_s = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr" /* silver:rewrite:ASTExpr */), childASTs[0]);
			c_e = null;
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:rewriteASTExpr", "s", 2, 0, e);
		}
		try {
			c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr" /* silver:rewrite:ASTExpr */), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:rewriteASTExpr", "e", 2, 1, e);
		}
		
		return new PrewriteASTExpr(
			c_s,
		 	c_e);
	}
	
	@Override
	public PrewriteASTExpr constructDirect(final Object[] children, final Object[] annos) {
		int c = 0;
		final Object c_s = children[c];
		c++;
		final Object c_e = children[c];
		c++;
		c=0;
		
		return new PrewriteASTExpr(
			c_s,
			c_e);
	}
	
	@Override
	public String getName() {
		return "silver:rewrite:rewriteASTExpr";
	}
	@Override
	public common.RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
		return NASTExpr.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		return "top::ASTExpr ::= s::ASTExpr e::ASTExpr ";
	}
	@Override
	public int getChildCount() {
		return 2;
	}
	@Override
	public int getAnnoCount() {
		return 0;
	}
	/**
	 * Returns the occurs_inh array reached through PrewriteASTExpr.
	 */
	public String[] getOccursInh() {
		return silver.rewrite.PrewriteASTExpr.occurs_inh;
	}
	
	@Override
	public String[] getChildTypes() {
		return silver.rewrite.PrewriteASTExpr.childTypes;
	}
	
	@Override
	public common.Lazy[][] getChildInheritedAttributes() {
		return silver.rewrite.PrewriteASTExpr.childInheritedAttributes;
	}
}

/**
 * One shared Prodleton instance, returned by getProdleton on every node.
 */
public static final common.RTTIManager.Prodleton<PrewriteASTExpr> prodleton = new Prodleton();
@Override
public common.RTTIManager.Prodleton<PrewriteASTExpr> getProdleton() {
	return prodleton;
}

/**
 * Shared factory that builds nodes from a child array, like constructDirect.
 */
public static final common.NodeFactory<NASTExpr> factory = new Factory();

public static final class Factory extends common.NodeFactory<NASTExpr> {
	@Override
	public final NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PrewriteASTExpr(
			children[0],
			children[1]);
	}
	
	@Override
	public final common.AppTypeRep getType() {
		// Describes a two-argument function from ASTExpr and ASTExpr to ASTExpr, built as nested
		// type applications over FunctionTypeRep(2, no named parameters).
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:rewrite:ASTExpr" /* silver:rewrite:ASTExpr */)), new common.BaseTypeRep("silver:rewrite:ASTExpr" /* silver:rewrite:ASTExpr */)), new common.BaseTypeRep("silver:rewrite:ASTExpr" /* silver:rewrite:ASTExpr */));
	}
	
	@Override
	public final String toString() {
		return "silver:rewrite:rewriteASTExpr";
	}
}

}
