/*
 * Defines a strategy-expression syntax node that joins two sub-expressions, s1 and s2, around a
 * sequence token, and carries a source location annotation. Static attribute tables shared by
 * every instance are filled by initProductionAttributeDefinitions, and the decorated node reads
 * them through the index getters. The unparse attribute rebuilds the text from the children's
 * unparse values. The ast attribute wraps the children's ast values in a Psequence, and each child
 * is given a derived givenGenName. Prodleton and Factory build instances from reflected ASTs or
 * from plain argument arrays, after checking child counts, types and annotation names.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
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

import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0 extends NStrategyExpr_c {
	
//Child indices
	public static final int i_s1 = 0;

	/**
	 * Index 1 is the sequence token between the two strategy expressions; it is a terminal, not a
	 * nonterminal child.
	 */
	public static final int i__G_1 = 1;

	public static final int i_s2 = 2;

	/**
	 * The token slot holds null because it has no nonterminal type name; the other two slots name
	 * StrategyExpr_c.
	 */
	public static final String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr_c",null,"silver:compiler:extension:strategyattr:StrategyExpr_c",};

	/**
	 * The local attribute arrays below are all sized from this count, so they stay aligned index
	 * by index with occurs_local.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * These tables are static, so all instances share one set of attribute definitions; their
	 * entries stay null until initProductionAttributeDefinitions assigns them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * The outer arrays have one slot per child (3). Only slots 0 and 2 are filled by the static
	 * block below; slot 1, the token, stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	static {
		// Inherited tables are sized by the number of inherited attributes, while the
		// translation-attribute tables are sized by the number of synthesized attributes of
		// StrategyExpr_c.
		childInheritedAttributes[0] = new Lazy[NStrategyExpr_c.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NStrategyExpr_c.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NStrategyExpr_c.num_syn_attrs];
		childInheritedAttributes[2] = new Lazy[NStrategyExpr_c.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NStrategyExpr_c.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NStrategyExpr_c.num_syn_attrs];
	}
	/**
	 * Every child gets -1 here, including the token slot.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	

	/**
	 * Children are stored unforced as plain Objects, which may be thunks; the getters below force
	 * them on first use.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object s1, final Object g1, final Object s2, final Object silver_core_location) {
		super(isUniqueInvocation, silver_core_location);
		this.child_s1 = s1;
		this.child__G_1 = g1;
		this.child_s2 = s2;
	}

	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0(final NOriginInfo origin, final Object s1, final Object g1, final Object s2, final Object silver_core_location) {
		// Without isUniqueInvocation, the flag defaults to false.
		this(origin, false, s1, g1, s2, silver_core_location);
	}

	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0(final boolean isUniqueInvocation, final Object s1, final Object g1, final Object s2, final Object silver_core_location) {
		// Without an origin, null is passed down.
		this(null, isUniqueInvocation, s1, g1, s2, silver_core_location);
	}

	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0(final Object s1, final Object g1, final Object s2, final Object silver_core_location) {
		this(null, s1, g1, s2, silver_core_location);
	}

	
//Child variable declarations
	private Object child_s1;
	/**
	 * Util.demand forces the stored value, and the result is written back into the field, so later
	 * calls and getChildLazy see the forced node rather than re-evaluating it.
	 */
	public final NStrategyExpr_c getChild_s1() {
		final NStrategyExpr_c undecChild = (NStrategyExpr_c) Util.demand(child_s1);
		child_s1 = undecChild;
		return undecChild;
	}

	private Object child__G_1;
	/**
	 * Works like getChild_s1, but casts the forced value to the token type TSequence_t instead of
	 * a nonterminal.
	 */
	public final TSequence_t getChild__G_1() {
		final TSequence_t undecChild = (TSequence_t) Util.demand(child__G_1);
		child__G_1 = undecChild;
		return undecChild;
	}

	private Object child_s2;
	public final NStrategyExpr_c getChild_s2() {
		final NStrategyExpr_c undecChild = (NStrategyExpr_c) Util.demand(child_s2);
		child_s2 = undecChild;
		return undecChild;
	}

	

	// child access by index
	public Object getChild(final int i) {
		// Any index other than 0, 1 or 2 returns null instead of throwing.
		switch(i) {
			case i_s1:
				return getChild_s1();
			case i__G_1:
				return getChild__G_1();
			case i_s2:
				return getChild_s2();
			default:
				return null;
		}
	}
	/**
	 * Returns the stored value without forcing it, so the result may still be a thunk if the child
	 * was never demanded.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case i_s1:
				return child_s1;
			case i__G_1:
				return child__G_1;
			case i_s2:
				return child_s2;
			default:
				return null;
		}
	}
	/**
	 * No child has a decoration site in this production, so every index returns null.
	 */
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			default:
				return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * The index must be a valid synthesized-attribute index of StrategyExpr_c; the slot is null if
	 * initProductionAttributeDefinitions defined nothing for it.
	 */
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	/**
	 * For index 1, the token, this returns null because the static block never allocated that
	 * slot.
	 */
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
	public Node evalUndecorate(final DecoratedNode context) {
		// Builds a fresh node from the undecorated forms of s1 and s2, taken lazily from the
		// context. The token field and location annotation are reused as stored, and this
		// four-argument constructor leaves origin null and isUniqueInvocation false.
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0(context.childUndecoratedLazy(i_s1), child__G_1, context.childUndecoratedLazy(i_s2), this.anno_silver_core_location);
	}

	// Does this production forward?
	public boolean hasForward() {
		// Because this returns false, evalForward is not expected to be called, and it throws if
		// it is.
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0 erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	
	// Local Access by index
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}
	public Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}
	public boolean getLocalIsForward(final int index){
		return localIsForward[index];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}


	public String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0";
	}

	public final TypeRep getType() {
		// Each child is forced and its runtime type is unified with the declared type in order s1,
		// _G_1, s2. A failed unification, or any SilverException raised while forcing, is rethrown
		// as a TraceException that names the child.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:Sequence_t"), Reflection.getType(getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0'", e);
		}
		// The result type is fixed and does not depend on the children, since all three declared
		// types are base types.
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}
	/**
	 * Installs the attribute equations into the shared static tables; until this runs, those
	 * entries are null and lookups return nothing.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
// Wraps the two children's unparse strings in parentheses with " <* " between them; for example,
// children unparsing to "a" and "b" give "(a <* b)". Both children are decorated and their unparse
// attributes forced.
return new StringCatter(new StringCatter("("), new StringCatter((((StringCatter) context.childDecorated(i_s1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c))), new StringCatter(new StringCatter(" <* "), new StringCatter((((StringCatter) context.childDecorated(i_s2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c))), new StringCatter(")")))));
			}
		};
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
// Arguments are passed lazily: both children's ast attributes, this node's inherited givenGenName,
// and a thunk for the location. None of them is evaluated until Psequence demands it.
return new Psequence(false, (context.childDecoratedSynthesizedLazy(i_s1, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)), (context.childDecoratedSynthesizedLazy(i_s2, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// Takes the location annotation from the term that was decorated, not from this node directly, and
// casts the result to Alocation to read it.
return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}
}));
			}
		};
		// Child s1 receives the parent's givenGenName with "_fst" appended through the String
		// semigroup append; for example, "foo" becomes "foo_fst".
		childInheritedAttributes[0][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@SuppressWarnings("unchecked")
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
return (new Isilver_core_Semigroup_String().getMember_append()).invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_fst")}, null);
			}
		};
		// Child s2 gets the same derivation with "_snd", so "foo" becomes "foo_snd" and the two
		// children get distinct names.
		childInheritedAttributes[2][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@SuppressWarnings("unchecked")
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
return (new Isilver_core_Semigroup_String().getMember_append()).invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_snd")}, null);
			}
		};
	}
	
	/**
	 * Runtime type information for this production, used to rebuild nodes from reflected ASTs.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0> {
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This assertion only runs when Java assertions are enabled; otherwise a length
			// mismatch shows up later as a name mismatch or an index error.
			assert annotationNames.length == annotationASTs.length;
			int annotationIndex = 0;
			
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			// Fails early if the caller asks for a type that cannot unify with StrategyExpr_c.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0 AST.");
			}
			final Object s1, g1, s2, silver_core_location;
			// Exactly three child ASTs are required; for example, two would raise "expected 3
			// child(ren), but got 2."
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0 expected 3 child(ren), but got " + Integer.toString(childASTs.length) + ".");
			}
			final String[] expectedAnnotationNames = { "silver:core:location" };
			// Arrays.equals compares order and length, so the annotation list must be exactly the
			// single name silver:core:location.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			try {
				s1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[0]);
			} catch(SilverException e) {
				// The exception records the production, child name, child count and position (here
				// 0 of 3), so a nested failure points to the right child.
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0", "s1", 3, 0, e);
			}
			try {
				g1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:Sequence_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0", "_G_1", 3, 1, e);
			}
			try {
				s2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0", "s2", 3, 2, e);
			}
			try {
				// Index 0 is valid here because the name check above guarantees exactly one
				// annotation.
				silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0", "silver:core:location", e);
			}
			// Uses the constructor without an origin, so a reified node has a null origin and
			// isUniqueInvocation false.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0(s1, g1, s2, silver_core_location);
		}
		/**
		 * Reads children positionally as s1, token, s2, then resets the counter to read
		 * annotations from index 0. No length checks are made, so short arrays throw
		 * ArrayIndexOutOfBoundsException.
		 */
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0 constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object s1 = children[counter];
			counter++;
			Object g1 = children[counter];
			counter++;
			Object s2 = children[counter];
			counter++;
			counter = 0;
			Object silver_core_location = annos[counter];
			counter++;
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0(s1, g1, s2, silver_core_location);
		}
		public final String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0";
		}
		public final common.RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
			return NStrategyExpr_c.nonterminalton;
		}
		public final String getTypeUnparse() {
			// Shows the declared signature: two StrategyExpr_c operands separated by the '<*'
			// token.
			return " => top::StrategyExpr_c ::= s1::StrategyExpr_c '<*' s2::StrategyExpr_c ";
		}
		public final int getChildCount() {
			return 3;
		}
		public final int getAnnoCount() {
			return 1;
		}
		/**
		 * occurs_inh is not declared in this class and is resolved from the superclass.
		 */
		public final String[] getOccursInh() {
			return occurs_inh;
		}
		public final String[] getChildTypes() {
			return childTypes;
		}
		public final Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0> getProdleton() {
		return prodleton;
	}
	/**
	 * Shared singleton instances; getProdleton returns this same object for every node.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0> prodleton = new Prodleton();
	public static final common.NodeFactory<NStrategyExpr_c> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NStrategyExpr_c> {
		public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is ignored; arguments map positionally to s1, token, s2 and the
			// location annotation.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0(children[0], children[1], children[2], annotations[0]);
		}

		public final AppTypeRep getType() {
			// Builds a curried function type with three positional parameters and a location
			// annotation, applied in order to StrategyExpr_c, Sequence_t, StrategyExpr_c and
			// Location, with StrategyExpr_c as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:extension:strategyattr:Sequence_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}
		
		public final String toString() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0";
		}
	}
}
