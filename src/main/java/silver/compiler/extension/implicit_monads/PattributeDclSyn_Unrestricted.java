/*
 * Represents the AGDcl production `unrestricted synthesized attribute a tl :: te ;` as a tree node
 * with eight children. Each child is stored as given, possibly an unevaluated thunk, and a getter
 * forces it and caches the result on first use. evalForward rebuilds the declaration as a
 * PattributeDclSyn from the name, type-parameter list and type children plus freshly made keyword
 * tokens, and drops the unrestricted keyword. Static tables indexed by attribute number are shared
 * by every instance, and initProductionAttributeDefinitions fills in the unparse equation.
 * Prodleton rebuilds a node from a reflected AST with arity and type checks, and Factory builds
 * one from positional arrays.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PattributeDclSyn;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TSynthesized_kwd;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PattributeDclSyn_Unrestricted extends NAGDcl {

	/**
	 * Child positions in source order, from the unrestricted keyword at 0 to the semicolon at 7;
	 * they index getChild, getChildLazy, the per-child tables and the childASTs array in reify.
	 */
	public static final int i__G_7 = 0;
	public static final int i__G_6 = 1;
	public static final int i__G_5 = 2;
	public static final int i_a = 3;
	public static final int i_tl = 4;
	public static final int i__G_2 = 5;
	public static final int i_te = 6;
	public static final int i__G_0 = 7;

	/**
	 * Nonterminal type name per child index; null marks a terminal token, and only the non-null
	 * slots get attribute tables in the static block below.
	 */
	public static final String[] childTypes = new String[]{null, null, null, "silver:compiler:definition:core:Name", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", null, "silver:compiler:definition:type:syntax:TypeExpr", null};

	/**
	 * Count of production-local attributes, taken from Init; every local* table below is sized by
	 * it, so a missing Init entry would break class loading.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Unrestricted;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * Equations for inherited attributes given to the forward tree, indexed by inherited-attribute
	 * number and shared by all instances of this production.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	/**
	 * Synthesized-attribute equations for this production, indexed by attribute number; slots left
	 * null have no local equation, and initProductionAttributeDefinitions fills the unparse slot.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	
	/**
	 * Outer arrays have one slot per child (8); the static block allocates inner arrays only for
	 * the nonterminal children a, tl and te, so terminal slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[8][][];
	public static final Lazy[][] childTransDecSites = new Lazy[8][];
	static{
		// Inherited tables are sized by the child nonterminal's inherited count, while the
		// translation tables are indexed by its synthesized-attribute count.
		childInheritedAttributes[i_a] = new Lazy[NName.num_inh_attrs];
		childTransInheritedAttributes[i_a] = new Lazy[NName.num_syn_attrs][];
		childTransDecSites[i_a] = new Lazy[NName.num_syn_attrs];

		childInheritedAttributes[i_tl] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
		childTransInheritedAttributes[i_tl] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs][];
		childTransDecSites[i_tl] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs];

		childInheritedAttributes[i_te] = new Lazy[NTypeExpr.num_inh_attrs];
		childTransInheritedAttributes[i_te] = new Lazy[NTypeExpr.num_syn_attrs][];
		childTransDecSites[i_te] = new Lazy[NTypeExpr.num_syn_attrs];

	}

	// Lookup tables for attribute definitions.
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Util.demand forces the stored value if it is a thunk; writing the result back means later
	 * calls skip evaluation, and the cast throws ClassCastException if the child has another type.
	 */
	public final TUnrestricted_kwd getChild__G_7() {
		TUnrestricted_kwd result = (TUnrestricted_kwd)Util.demand(child_unrestricted);
		child_unrestricted = result;
		return result;
	}
	/**
	 * Holds either the constructor argument as passed (possibly a thunk) or, after the getter has
	 * run, the forced value.
	 */
	private Object child_unrestricted;
	
	public final TSynthesized_kwd getChild__G_6() {
		TSynthesized_kwd result = (TSynthesized_kwd)Util.demand(child_synthesized);
		child_synthesized = result;
		return result;
	}
	private Object child_synthesized;
	
	public final TAttribute_kwd getChild__G_5() {
		TAttribute_kwd result = (TAttribute_kwd)Util.demand(child_attribute);
		child_attribute = result;
		return result;
	}
	private Object child_attribute;
	
	public final NName getChild_a() {
		NName result = (NName)Util.demand(child_a);
		child_a = result;
		return result;
	}
	private Object child_a;
	
	public final NBracketedOptTypeExprs getChild_tl() {
		NBracketedOptTypeExprs result = (NBracketedOptTypeExprs)Util.demand(child_tl);
		child_tl = result;
		return result;
	}
	private Object child_tl;
	
	public final TColonColon_t getChild__G_2() {
		TColonColon_t result = (TColonColon_t)Util.demand(child_colonColon);
		child_colonColon = result;
		return result;
	}
	private Object child_colonColon;
	
	public final NTypeExpr getChild_te() {
		NTypeExpr result = (NTypeExpr)Util.demand(child_te);
		child_te = result;
		return result;
	}
	private Object child_te;
	
	public final TSemi_t getChild__G_0() {
		TSemi_t result = (TSemi_t)Util.demand(child_semi);
		child_semi = result;
		return result;
	}
	private Object child_semi;
	

	/**
	 * Children are stored unevaluated; nothing is forced here, and the origin argument is not kept
	 * by this constructor, while the uniqueness flag and location go to NAGDcl.
	 */
	public PattributeDclSyn_Unrestricted(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_unrestricted, final Object c_synthesized, final Object c_attribute, final Object c_a, final Object c_tl, final Object c_colonColon, final Object c_te, final Object c_semi, final Object location) {
		super(isUniqueInvocation, location);

		this.child_unrestricted = c_unrestricted;
		this.child_synthesized = c_synthesized;
		this.child_attribute = c_attribute;
		this.child_a = c_a;
		this.child_tl = c_tl;
		this.child_colonColon = c_colonColon;
		this.child_te = c_te;
		this.child_semi = c_semi;
	}
	
	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PattributeDclSyn_Unrestricted(final NOriginInfo origin, final Object c_unrestricted, final Object c_synthesized, final Object c_attribute, final Object c_a, final Object c_tl, final Object c_colonColon, final Object c_te, final Object c_semi, final Object location) {
		this(origin, false, c_unrestricted, c_synthesized, c_attribute, c_a, c_tl, c_colonColon, c_te, c_semi, location);
	}

	/**
	 * Passes a null origin.
	 */
	public PattributeDclSyn_Unrestricted(final boolean isUniqueInvocation, final Object c_unrestricted, final Object c_synthesized, final Object c_attribute, final Object c_a, final Object c_tl, final Object c_colonColon, final Object c_te, final Object c_semi, final Object location) {
		this(null, isUniqueInvocation, c_unrestricted, c_synthesized, c_attribute, c_a, c_tl, c_colonColon, c_te, c_semi, location);
	}

	/**
	 * Null origin and non-unique invocation; evalUndecorate, reify, constructDirect and Factory
	 * all use this form.
	 */
	public PattributeDclSyn_Unrestricted(final Object c_unrestricted, final Object c_synthesized, final Object c_attribute, final Object c_a, final Object c_tl, final Object c_colonColon, final Object c_te, final Object c_semi, final Object location) {
		this(null, c_unrestricted, c_synthesized, c_attribute, c_a, c_tl, c_colonColon, c_te, c_semi, location);
	}

	@Override
	public Object getChild(final int i) {
		switch(i) {
		case i__G_7: return getChild__G_7();
		case i__G_6: return getChild__G_6();
		case i__G_5: return getChild__G_5();
		case i_a: return getChild_a();
		case i_tl: return getChild_tl();
		case i__G_2: return getChild__G_2();
		case i_te: return getChild_te();
		case i__G_0: return getChild__G_0();
		default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		case i__G_7: return child_unrestricted;
		case i__G_6: return child_synthesized;
		case i__G_5: return child_attribute;
		case i_a: return child_a;
		case i_tl: return child_tl;
		case i__G_2: return child_colonColon;
		case i_te: return child_te;
		case i__G_0: return child_semi;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int i) { switch(i) { 
		default: return null;
	}}

	@Override
	public final int getNumberOfChildren() {
		// Must stay equal to childTypes.length, getChildCount and the arity check in reify.
		return 8;
	}
	
	@Override
	public Lazy getSynthesized(final int i) {
		// Reads the shared static table; an index with no equation returns null.
		return synthesizedAttributes[i];
	}
	
	

	@Override
	public Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int index) {
		return localTransInheritedAttributes[index];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int index) {
		return childTransInheritedAttributes[index];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int i) {
		return localTransDecSites[i];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int i) {
		return childTransDecSites[i];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode topNode) {
		return new PattributeDclSyn_Unrestricted(child_unrestricted, child_synthesized, child_attribute, topNode.childUndecoratedLazy(i_a), topNode.childUndecoratedLazy(i_tl), child_colonColon, topNode.childUndecoratedLazy(i_te), child_semi, anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode decNode) {
		return new PattributeDclSyn(false, new Thunk(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
	return new TSynthesized_kwd(new StringCatter("synthesized"), silver.core.PbogusLoc.invoke(new OriginContext(decNode.getNode(), null)));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
	return new TAttribute_kwd(new StringCatter("attribute"), silver.core.PbogusLoc.invoke(new OriginContext(decNode.getNode(), null)));
}
}), Thunk.transformUndecorate(decNode.childDecoratedLazy(i_a)), Thunk.transformUndecorate(decNode.childDecoratedLazy(i_tl)), new Thunk(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
	return new TColonColon_t(new StringCatter("::"), silver.core.PbogusLoc.invoke(new OriginContext(decNode.getNode(), null)));
}
}), Thunk.transformUndecorate(decNode.childDecoratedLazy(i_te)), new Thunk(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
	return new TSemi_t(new StringCatter(";"), silver.core.PbogusLoc.invoke(new OriginContext(decNode.getNode(), null)));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
	// The forward's location comes from the term that was decorated, cast to a location-annotated
	// node, rather than from anno_silver_core_location directly.
	return ((silver.core.Alocation)common.Util.<Object>uncheckedCast(silver.core.PgetTermThatWasDecorated.<Object>invoke(new OriginContext(decNode.getNode(), null), decNode))).getAnno_silver_core_location();
}
}));
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	@Override
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	@Override
	public Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}

	@Override
	public boolean getLocalIsForward(final int index) {
		return localIsForward[index];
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
		// Same full name as Prodleton.getName and Factory.toString; error messages in getType and
		// reify use it too.
		return "silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted";
	}

	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:implicit_monads:Unrestricted_kwd"), Reflection.getType(getChild__G_7()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Synthesized_kwd"), Reflection.getType(getChild__G_6()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_5()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_a()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(getChild_tl()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_te()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	
	/**
	 * Writes into the static synthesizedAttributes table, so it affects every instance and must
	 * run before any node's unparse is demanded.
	 */
	static void initProductionAttributeDefinitions() {
		
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
    @Override
				public final Object eval(final DecoratedNode context) {
         	final OriginContext originCtx = context.originCtx;
					// Builds a right-nested chain of String appends: the prefix, then a.unparse,
					// tl.unparse, " :: ", te.unparse and ";", with each tail in a thunk so it is
					// evaluated only when the append needs it. For example, if a unparses to foo,
					// tl to <a> and te to Integer, the result is "unrestricted synthesized
					// attribute foo<a> :: Integer;" with no space between name and parameter list.
					return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("unrestricted synthesized attribute "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		@Override
	public final Object eval() {
			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_a, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		@Override
	public final Object eval() {
			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		@Override
	public final Object eval() {
			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" :: "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		@Override
	public final Object eval() {
			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(";")}, null);
}
}), }, null);
}
}), }, null);
}
}), }, null);
}
}), }, null);
}
};

	}

	/**
	 * Single shared instance returned by getProdleton for runtime type information and reflection.
	 */
	public static final RTTIManager.Prodleton<PattributeDclSyn_Unrestricted> prodleton = new Prodleton();

	/**
	 * Shared factory that builds this production from positional child and annotation arrays.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();

	public static final class Prodleton extends RTTIManager.Prodleton<PattributeDclSyn_Unrestricted> {
		public Prodleton() {
		}
		
		@Override
		public PattributeDclSyn_Unrestricted reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled; otherwise mismatched arrays surface
			// later as index errors or a failed name check.
			assert annotationNames.length == annotationASTs.length;
			Object location = null;

			{
        final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	      if(!TypeRep.unify(resultType, givenType)) {
	      	throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted AST.");
	      }
			}
			// Checked before any childASTs index is read, so a wrong-length array gives a
			// SilverError with both counts instead of an index exception.
			if(childASTs.length != 8) {
				throw new SilverError("Production silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted expected 8 child(ren), but got " + childASTs.length + ".");
			}
			{
				final String[] expectedAnnotationNames = {"silver:core:location", };
				// Arrays.equals compares length and order, so a missing, extra or reordered
				// annotation is rejected, for example an empty list is reported as none against
				// the expected location.
				if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}
			}
			Object c_unrestricted = null;
			try {
				c_unrestricted = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:implicit_monads:Unrestricted_kwd"), childASTs[i__G_7]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted", "_G_7", 8, i__G_7, e);
			}
			Object c_synthesized = null;
			try {
				c_synthesized = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Synthesized_kwd"), childASTs[i__G_6]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted", "_G_6", 8, i__G_6, e);
			}
			Object c_attribute = null;
			try {
				c_attribute = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[i__G_5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted", "_G_5", 8, i__G_5, e);
			}
			Object c_a = null;
			try {
				c_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[i_a]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted", "a", 8, i_a, e);
			}
			Object c_tl = null;
			try {
				c_tl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[i_tl]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted", "tl", 8, i_tl, e);
			}
			Object c_colonColon = null;
			try {
				c_colonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[i__G_2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted", "_G_2", 8, i__G_2, e);
			}
			Object c_te = null;
			try {
				c_te = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[i_te]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted", "te", 8, i_te, e);
			}
			Object c_semi = null;
			try {
				c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[i__G_0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted", "_G_0", 8, i__G_0, e);
			}
			{
				// Location is the only annotation, so its AST sits at position 0 of
				// annotationASTs.
				final int ia_silver_core_location = 0;
				try {
					location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
				} catch(SilverException e) {
					throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted", "silver:core:location", e);
				}
			}
			return new PattributeDclSyn_Unrestricted(c_unrestricted, c_synthesized, c_attribute, c_a, c_tl, c_colonColon, c_te, c_semi, location);
		}
		
		@Override
	public PattributeDclSyn_Unrestricted constructDirect(final Object[] children, final Object[] annos) {
			int counterVar = 0;
			final Object c_unrestricted = children[0];
			counterVar++;
			final Object c_synthesized = children[counterVar];
			counterVar++;
			final Object c_attribute = children[counterVar];
			counterVar++;
			final Object c_a = children[counterVar];
			counterVar++;
			final Object c_tl = children[counterVar];
			counterVar++;
			final Object c_colonColon = children[counterVar];
			counterVar++;
			final Object c_te = children[counterVar];
			counterVar++;
			final Object c_semi = children[counterVar];
			counterVar++;
			counterVar = 0;
			final Object location = annos[counterVar];
			counterVar++;
			return new PattributeDclSyn_Unrestricted(c_unrestricted, c_synthesized, c_attribute, c_a, c_tl, c_colonColon, c_te, c_semi, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted";
		}

		@Override
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			// Human-readable signature listing the eight children in the same order as the index
			// constants.
			return "top::AGDcl ::= 'unrestricted' 'synthesized' 'attribute' a::Name tl::BracketedOptTypeExprs '::' te::TypeExpr ';' ";
		}

		@Override
		public int getChildCount() {
			// Matches getNumberOfChildren and the reify arity check.
			return 8;
		}
	
		@Override
		public int getAnnoCount() {
			// Only the location annotation is declared.
			return 1;
		}
		
		public String[] getOccursInh() {
			return occurs_inh;
		}
		
		@Override
		public String[] getChildTypes() {
			// Returns the shared array itself, so callers that modify it change it for every user.
			return childTypes;
		}

		@Override
	public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
		
	}
	
	@Override
	public RTTIManager.Prodleton<PattributeDclSyn_Unrestricted> getProdleton() {
		return prodleton;
	}

	public static final class Factory extends NodeFactory<NAGDcl> {

		public Factory() {
		}
		
		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Maps children[0..7] to the constructor in index order and annotations[0] to
			// location, with no length or type checks.
			return new PattributeDclSyn_Unrestricted(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type built inside out: an 8-child function with one named location
			// parameter, applied to each child's type in index order, then Location, with AGDcl as
			// the result. The order must match the constructor and childTypes.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:implicit_monads:Unrestricted_kwd")), new BaseTypeRep("silver:compiler:definition:core:Synthesized_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), 
				new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted";
		}
	}
	
}
