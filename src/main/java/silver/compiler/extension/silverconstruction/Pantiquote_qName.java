/*
 * Represents the `$qName{ e }` form as a QName tree node with four children: the `$qName` token,
 * `{`, an Expr `e` and `}`. Each child field holds whatever the creator passed in, and the
 * matching getter demands it once and stores the result back. Outside of Silver_Expr the node
 * always forwards to a qNameError node that carries one error message at the decorated term's
 * location, and its unparse rebuilds the text as `$qName{` plus e's unparse plus `}`. The
 * attribute tables are static and shared by all instances, so initProductionAttributeDefinitions
 * must have filled them before any attribute is requested. Prodleton and Factory rebuild the node
 * from ASTs or from arrays in the same child order as the constructors.
 */
package silver.compiler.extension.silverconstruction;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.Thunk;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

@SuppressWarnings("unused")
public final class Pantiquote_qName extends NQName  {
	
	
	
/**
 * Child indices follow the constructor and AST order; index 2 (`e`) is the only nonterminal child,
 * and indices 0, 1 and 3 are tokens.
 */
public static final int i__G_3 = 0;
public static final int i__G_2 = 1;
public static final int i_e = 2;
public static final int i__G_0 = 3;

/**
 * Terminal children have a null type name here, so only index 2 names a nonterminal.
 */
public static final String[] childTypes = { null, null, "silver:compiler:definition:core:Expr", null };

	
/**
 * The local attribute count comes from Init, and occurs_local holds one name per local attribute
 * index, in the same order.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_antiquote_qName;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * The forward's inherited-attribute table is sized by NQName's inherited-attribute count and
 * indexed by NQName's attribute numbers.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NQName.num_inh_attrs];

public static final Lazy[] synthesizedAttributes = new Lazy[NQName.num_syn_attrs];
/**
 * The outer size 4 matches the child count, and only slot 2 is filled in the static block, so the
 * token children have null inherited tables.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
public static final Lazy[][] childTransDecSites = new Lazy[4][];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

/**
 * Every child has -1 here, one entry per child index.
 */
public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {

	// Only child `e` gets an inherited-attribute table, sized by NExpr's inherited-attribute
	// count.
	childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];

	// Both translation tables for `e` are indexed by NExpr's synthesized-attribute count, not its
	// inherited count.
	childTransInheritedAttributes[2] = new Lazy[NExpr.num_syn_attrs][];

	childTransDecSites[2] = new Lazy[NExpr.num_syn_attrs];
	
}














/**
 * Each child field starts as the object the constructor received, which may be an unevaluated
 * thunk; the getter writes the demanded value back so later calls reuse it.
 */
private Object child_antiquote;
public final TAntiquote_qName_t getChild__G_3() {
  TAntiquote_qName_t result = (TAntiquote_qName_t) common.Util.demand(child_antiquote);
  child_antiquote = result;
  return result;
}

private Object child_lCurly;
public final TLCurly_t getChild__G_2() {
  TLCurly_t result = (TLCurly_t) common.Util.demand(child_lCurly);
  child_lCurly = result;
  return result;
}

private Object child_e;
public final NExpr getChild_e() {
  NExpr result = (NExpr) common.Util.demand(child_e);
  child_e = result;
  return result;
}

private Object child_rCurly;
public final TRCurly_t getChild__G_0() {
  TRCurly_t result = (TRCurly_t) common.Util.demand(child_rCurly);
  child_rCurly = result;
  return result;
}

/**
 * Dispatches on the index constants and demands the child; any index outside 0 to 3 yields null.
 */
public Object getChild(final int i) {
	switch(i) {
		case i__G_3 : return getChild__G_3();
		case i__G_2 : return getChild__G_2();
		case i_e : return getChild_e();
		case i__G_0 : return getChild__G_0();
		default: return null;
	}
}
/**
 * Unlike getChild, this returns the raw field without demanding it, so the result may still be a
 * thunk or may already be a value if a getter ran first.
 */
public Object getChildLazy(final int i) {
	switch(i) {
		case i__G_3 : return child_antiquote;
		case i__G_2 : return child_lCurly;
		case i_e : return child_e;
		case i__G_0 : return child_rCurly;
		default: return null;
	}
}
/**
 * The switch has no cases, so every index yields null: no child of this production has a
 * decoration site.
 */
public Lazy getChildDecSite(final int i) {
	switch(i) {
	}
	return null;
}

public final int getNumberOfChildren() {
	return 4;
}

/**
 * Reads the shared static table; the unparse slot stays null until
 * initProductionAttributeDefinitions has run.
 */
public Lazy getSynthesized(final int i) {
	return synthesizedAttributes[i];
}
public Lazy[] getLocalInheritedAttributes(final int i) {
	return localInheritedAttributes[i];
}
public Lazy[] getChildInheritedAttributes(final int i) {
	return childInheritedAttributes[i];
}

public Lazy[][] getLocalTransInheritedAttributes(final int i) {
	return localTransInheritedAttributes[i];
}

public Lazy[][] getChildTransInheritedAttributes(final int i) {
	return childTransInheritedAttributes[i];
}

public Lazy[] getLocalTransDecSites(final int i) {
	return localTransDecSites[i];
}

public Lazy[] getChildTransDecSites(final int i) {
	return childTransDecSites[i];
}

/**
 * Primary constructor: the children are stored without being evaluated, and __originInfo is
 * neither passed to super nor stored.
 */
public Pantiquote_qName(final NOriginInfo __originInfo, boolean isUniqueInvocation, final Object c_antiquote, final Object c_lCurly, final Object c_e, final Object c_rCurly, final Object a_silver_core_location) {
	super(isUniqueInvocation, a_silver_core_location);
	this.child_antiquote = c_antiquote;
	this.child_lCurly = c_lCurly;
	this.child_e = c_e;
	this.child_rCurly = c_rCurly;
	
}

/**
 * Defaults isUniqueInvocation to false.
 */
public Pantiquote_qName(final NOriginInfo __originInfo, final Object c_antiquote, final Object c_lCurly, final Object c_e, final Object c_rCurly, final Object a_silver_core_location) {
	this(__originInfo, false,
			c_antiquote, c_lCurly, c_e, c_rCurly, a_silver_core_location);
}
	
/**
 * Defaults the origin info to null.
 */
public Pantiquote_qName(boolean isUniqueInvocation, final Object c_antiquote, final Object c_lCurly, final Object c_e, final Object c_rCurly, final Object a_silver_core_location) {
	this(null, isUniqueInvocation,
			c_antiquote, c_lCurly, c_e, c_rCurly, a_silver_core_location);
}

/**
 * Chains through the constructor above, so the origin info becomes null and isUniqueInvocation
 * becomes false.
 */
public Pantiquote_qName(final Object c_antiquote, final Object c_lCurly, final Object c_e, final Object c_rCurly, final Object a_silver_core_location) {
	this(null,
			c_antiquote, c_lCurly, c_e, c_rCurly, a_silver_core_location);
}

public Node evalUndecorate(final DecoratedNode context) {
	// Rebuilds the node with the same token children and location, but replaces `e` with the
	// context's undecorated form of child 2.
	return new Pantiquote_qName(child_antiquote, child_lCurly, context.childUndecoratedLazy(i_e), child_rCurly, anno_silver_core_location);
}

public boolean hasForward() {
	// Always true, so any attribute this production does not define is answered by the node that
	// evalForward builds.
	return true;
}

public Node evalForward(final DecoratedNode context) {
	// Builds qNameError from two thunks: one for a message list and one for a location. Nothing in
	// either thunk runs until the forward's fields are demanded.
	return new silver.compiler.definition.core.PqNameError(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					
					public final Object eval() {
						
						// Cons of one Perr onto nil, so the message list always has exactly one
						// element.
						return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							
							public final Object eval() {
								
								// The Perr gets a fresh construction origin from this node's
								// context, and its message names the `$qName` form.
								return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
									
									public final Object eval() {
										
										// The error's location is the location annotation of the
										// term that was decorated, obtained through
										// getTermThatWasDecorated.
										return ((silver.core.Alocation)(common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
									}
								}), new common.StringCatter("$qName should not occur outside of Silver_Expr"));
							}
						}), common.ConsCell.nil);
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					
					public final Object eval() {
						
						// Uses the same lookup as the message, so the qNameError node and its
						// message report the same location.
						return ((silver.core.Alocation)(common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
					}
				}));
	
}

public Lazy getForwardInheritedAttributes(final int i) {
	return forwardInheritedAttributes[i];
}

public Lazy getLocal(final int i) {
	return localAttributes[i];
}

public Lazy getLocalDecSite(final int i) {
	return localDecSites[i];
}

public boolean getLocalIsForward(final int i) {
	return localIsForward[i];
}

public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

public final String getNameOfLocalAttr(final int i) {
	return occurs_local[i];
}

public String getName() {
	return "silver:compiler:extension:silverconstruction:antiquote_qName";
}

/**
 * One shared Prodleton instance serves the runtime reflection calls for this production.
 */
public static final common.RTTIManager.Prodleton<Pantiquote_qName> prodleton = new Prodleton();
public static final class Prodleton extends common.RTTIManager.Prodleton<Pantiquote_qName> {
	
	public String[] getOccursInh() {
    return Pantiquote_qName.occurs_inh;
  }
	
	/**
	 * Checks run in a fixed order (result type, child count, annotation names), and then each
	 * child is reified in index order. The first failure is rethrown with the child name and
	 * index. For example, three child ASTs give "expected 4 child(ren), but got 3."
	 */
	public Pantiquote_qName reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		Object c_antiquote = null;
		Object c_lCurly = null;
		Object c_e = null;
		Object c_rCurly = null;
		Object a_silver_core_location = null;
		int ia_silver_core_location = 0;
		
		common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:QName");
		
		// The requested result type must unify with QName, or the error reports both types.
		if(!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:antiquote_qName AST.");
		}
		
		if(childASTs.length != 4) {
			throw new common.exceptions.SilverError("Production silver:compiler:extension:silverconstruction:antiquote_qName expected 4 child(ren), but got " + childASTs.length + ".");
		}
		
		final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
		// Arrays.equals needs exactly one name, "silver:core:location", so no annotations or any
		// extra annotation both fail.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:compiler:extension:silverconstruction:antiquote_qName expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		
		try {
			c_antiquote = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:silverconstruction:Antiquote_qName_t"), childASTs[i__G_3]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquote_qName", "_G_3", 4, i__G_3, e);
		}
		try {
			c_lCurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[i__G_2]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquote_qName", "_G_2", 4, i__G_2, e);
		}
		try {
			c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquote_qName", "e", 4, i_e, e);
		}
		try {
			c_rCurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[i__G_0]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquote_qName", "_G_0", 4, i__G_0, e);
		}
		try {
			// The location is read from annotationASTs[0], which is valid because the name check
			// above requires exactly one annotation.
			a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:antiquote_qName", "silver:core:location", e);
		}
		return new Pantiquote_qName(c_antiquote, c_lCurly, c_e, c_rCurly, a_silver_core_location);
	}
	
	
	
	
	/**
	 * Reads children at positions 0 to 3 and the location at annos[0]. The counter is reset to 0
	 * between the two arrays, and neither array's length is checked.
	 */
	public Pantiquote_qName constructDirect(final Object[] children, final Object[] annos) {
		int i = 0;
		Object c_antiquote = children[i];
		i++;
		Object c_lCurly = children[i];
		i++;
		Object c_e = children[i];
		i++;
		Object c_rCurly = children[i];
		i++;
		i = 0;
		Object a_silver_core_location = annos[i];
		i++;
		return new Pantiquote_qName(c_antiquote, c_lCurly, c_e, c_rCurly, a_silver_core_location);
	}
	
	
	public String getName() {
		return "silver:compiler:extension:silverconstruction:antiquote_qName";
	}
	
	public common.RTTIManager.Nonterminalton<NQName> getNonterminalton() {
		return NQName.nonterminalton;
	}

	public String getTypeUnparse() {
		// The production's signature as source text: three tokens around one Expr child named `e`.
		return "top::QName ::= '$qName' '{' e::Expr '}' ";
	}

	public int getChildCount() {
		return 4;
	}

	public int getAnnoCount() {
		return 1;
	}

	public String[] getChildTypes() {
		return Pantiquote_qName.childTypes;
	}
	
	public Lazy[][] getChildInheritedAttributes() {
		return Pantiquote_qName.childInheritedAttributes;
	}
}

public common.RTTIManager.Prodleton<Pantiquote_qName> getProdleton() {
	return prodleton;
}

/**
 * Demands every child through its getter, which forces any thunks, and unifies each with its
 * expected type. A SilverException is wrapped in a TraceException naming the child, and the result
 * is always QName.
 */
public final common.TypeRep getType() {
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:silverconstruction:Antiquote_qName_t"), common.Reflection.getType(getChild__G_3()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:antiquote_qName'", e);
	}
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(getChild__G_2()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:antiquote_qName'", e);
	}
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:silverconstruction:antiquote_qName'", e);
	}
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(getChild__G_0()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:antiquote_qName'", e);
	}
	return new common.BaseTypeRep("silver:compiler:definition:core:QName");
}

/**
 * Fills the only synthesized slot this production defines, unparse on QName; it must run before
 * unparse is asked of any such node.
 */
static void initProductionAttributeDefinitions() {
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			
			
			
			common.OriginContext originCtx = context.originCtx;common.StringCatter __Glo_String_2;
			
			__Glo_String_2 = new common.StringCatter("$qName{");
			
			
			// Decorates child `e`, takes its unparse and wraps it. For example, an `e` whose
			// unparse is `x` gives `$qName{x}`.
			return new common.StringCatter(__Glo_String_2, new common.StringCatter((common.StringCatter)(context.childDecorated(Pantiquote_qName.i_e).<common.StringCatter>synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), new common.StringCatter("}")));
			
		}
	};
	

}




/**
 * The shared factory builds the node from positional arrays without an origin.
 */
public static final common.NodeFactory<NQName> factory = new Factory();

public static final class Factory extends common.NodeFactory<NQName> {
	public Factory() {}

	public final NQName invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Children map to fixed positions 0 to 3 and the location to annotations[0]; the originCtx
		// argument is not used.
		return new Pantiquote_qName(children[0], children[1], children[2], children[3], annotations[0]);
	}

	public final common.AppTypeRep getType() {
		// A curried function type over the four children plus the named `location` annotation,
		// applied in child order, with QName as the result.
		return new common.AppTypeRep(
		new common.AppTypeRep(
		new common.AppTypeRep(
		new common.AppTypeRep(
		new common.AppTypeRep(
		new common.AppTypeRep(
		new common.FunctionTypeRep(4, new String[] {"location"}), 
		new common.BaseTypeRep("silver:compiler:extension:silverconstruction:Antiquote_qName_t")), 
		new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), 
		new common.BaseTypeRep("silver:compiler:definition:core:Expr")), 
		new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), 
		new common.BaseTypeRep("silver:core:Location")), 
		new common.BaseTypeRep("silver:compiler:definition:core:QName"));
	}

	public final String toString() { return "silver:compiler:extension:silverconstruction:antiquote_qName"; }
}
}
