/*
 * Models a node with two QNameWithTL children separated by a comma terminal child, stored at child
 * slots 0, 1 and 2. Children are kept unevaluated and forced on first access, then cached in their
 * fields. Attribute equations live in static tables shared by every instance:
 * initProductionAttributeDefinitions fills the unparse and qnames slots, and getSynthesized,
 * getChildInheritedAttributes and the other accessors read them back. Prodleton.reify rebuilds a
 * node from an AST after checking its shape, and Factory builds one from a plain child array. The
 * node never forwards.
 */
package silver.compiler.extension.convenience;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.TComma_t;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

/**
 * production qNames2Two
 * top::QNames2 ::= id1::QNameWithTL ',' id2::QNameWithTL 
 */
public final class PqNames2Two extends NQNames2 {

	/**
	 * Child slot indices; the comma terminal sits at slot 1, and the same order is used by
	 * getChild, childTypes, reify's childASTs and constructDirect's children array.
	 */
	public static final int i_id1 = 0;
	public static final int i__G_1 = 1;
	public static final int i_id2 = 2;
	/**
	 * Slot 1 is null because the comma child is a terminal, not a QNameWithTL.
	 */
	public static final String[] childTypes = {
		"silver:compiler:extension:convenience:QNameWithTL",
		null,
		"silver:compiler:extension:convenience:QNameWithTL"
	};
	/**
	 * Count of local attributes taken from Init; it sizes every per-local table below, so a
	 * mismatch with Init would index out of range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_qNames2Two;
	public static final String[] occurs_local = new String[num_local_attrs];

	// forward inherited attributes
	public static final Lazy[] forwardInheritedAttributes  = new Lazy[NQNames2.num_inh_attrs];

	// decorated synthesized attributes
	public static final Lazy[] synthesizedAttributes  = new Lazy[NQNames2.num_syn_attrs];

	// decorated childless inherited attributes
	public static final Lazy[][] childInheritedAttributes  = new Lazy[3][];

	// decorated childless (transitive) inherited attributes
	public static final Lazy[][][] childTransInheritedAttributes  = new Lazy[3][][];

	// decorated childless (transitive) inherited decorate sites
	public static final Lazy[][] childTransDecSites  = new Lazy[3][];

	// decorated childless local attributes

	public static final Lazy[] localAttributes  = new Lazy[num_local_attrs];

	// local decorate sites

	public static final Lazy[] localDecSites  = new Lazy[num_local_attrs];

	// whether each local is a forward

	public static final boolean[] localIsForward  = new boolean[num_local_attrs];

	// inherited attributes of locals
	public static final Lazy[][] localInheritedAttributes  = new Lazy[num_local_attrs][];

	// decorated childless (transitive) inherited attributes
	public static final Lazy[][][] localTransInheritedAttributes  = new Lazy[num_local_attrs][][];

	// decorated childless (transitive) inherited decorate sites
	public static final Lazy[][] localTransDecSites  = new Lazy[num_local_attrs][];
	/**
	 * Each of the three children gets -1 in this table.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Only slots 0 and 2 get inherited-attribute arrays, sized from QNameWithTL's counts; slot
		// 1 stays null, so getChildInheritedAttributes(1) returns null.
		childInheritedAttributes[0] = new Lazy[NQNameWithTL.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NQNameWithTL.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NQNameWithTL.num_syn_attrs];

		childInheritedAttributes[2] = new Lazy[NQNameWithTL.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NQNameWithTL.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NQNameWithTL.num_syn_attrs];
	}

	/**
	 * Each field holds whatever the constructor was given until its getter replaces it with the
	 * demanded value.
	 */
	private Object child_id1;
	private Object child__G_1;
	private Object child_id2;
	/**
	 * Casts the result of Util.demand and writes it back into the field, so later calls reuse the
	 * stored value and skip the demand.
	 */
	public final NQNameWithTL getChild_id1() {
		NQNameWithTL result = (NQNameWithTL) Util.demand(child_id1);
		child_id1 = result;
		return result;
	}

	public final TComma_t getChild__G_1() {
		TComma_t result = (TComma_t) Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}

	public final NQNameWithTL getChild_id2() {
		NQNameWithTL result = (NQNameWithTL) Util.demand(child_id2);
		child_id2 = result;
		return result;
	}

	/**
	 * Goes through the typed getters, so asking for a child also caches it; any index other than 0
	 * to 2 gives null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_id1();
			case 1: return getChild__G_1();
			case 2: return getChild_id2();
			default: return null;
		}
	}
	/**
	 * Returns the stored field exactly as it is, without demanding it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_id1;
			case 1: return child__G_1;
			case 2: return child_id2;
			default: return null;
		}
	}

	/**
	 * No child has a decorate site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}

	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	/**
	 * Builds a fresh node from the undecorated forms of id1 and id2 taken from the decorated
	 * context, while the comma child is reused unchanged from this node's field.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return new PqNames2Two(
			// children
			context.childUndecoratedLazy(i_id1),
			child__G_1,
			context.childUndecoratedLazy(i_id2)
		);
	}

	/**
	 * Returning false tells callers not to call evalForward, which only throws.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:convenience:qNames2Two erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public String getName() { return "silver:compiler:extension:convenience:qNames2Two"; }

	/**
	 * Forces all three children and unifies each one's runtime type with the type it is declared
	 * to have. A mismatch, or any SilverException raised while unifying, is rethrown as a
	 * TraceException that names the failing child, so the error shows which slot was wrong. The
	 * result is always QNames2.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"), Reflection.getType(getChild_id1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'id1' of production 'silver:compiler:extension:convenience:qNames2Two'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:convenience:qNames2Two'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"), Reflection.getType(getChild_id2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'id2' of production 'silver:compiler:extension:convenience:qNames2Two'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:convenience:QNames2");
	}

	/**
	 * Every other constructor funnels into this one; isUniqueInvocation is passed to the
	 * superclass, and the three children are stored exactly as given.
	 */
	public PqNames2Two(final NOriginInfo origin, boolean isUniqueInvocation, final Object c_id1, final Object c__G_1, final Object c_id2) {
		super(isUniqueInvocation);
		child_id1 = c_id1;
		child__G_1 = c__G_1;
		child_id2 = c_id2;
	}

	/**
	 * Uses false for isUniqueInvocation.
	 */
	public PqNames2Two(final NOriginInfo origin, final Object c_id1, final Object c__G_1, final Object c_id2) {
		this(origin, false, c_id1, c__G_1, c_id2);
	}

	/**
	 * Uses a null origin.
	 */
	public PqNames2Two(final boolean isUniqueInvocation, final Object c_id1, final Object c__G_1, final Object c_id2) {
		this(null, isUniqueInvocation, c_id1, c__G_1, c_id2);
	}

	/**
	 * Uses a null origin and false for isUniqueInvocation.
	 */
	public PqNames2Two(final Object c_id1, final Object c__G_1, final Object c_id2) {
		this(null, c_id1, c__G_1, c_id2);
	}

	public static final RTTIManager.Prodleton<PqNames2Two> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PqNames2Two> {
		/**
		 * Checks run in a fixed order before any child is built: the requested type must unify
		 * with QNames2, there must be exactly 3 child ASTs, and there must be no annotations. Each
		 * child is then reified in slot order against its expected type, and a failure is wrapped
		 * with the child's name, the child count 3 and its index.
		 */
		public PqNames2Two reify(final NAST origAST, ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:convenience:QNames2");
			if(!TypeRep.unify(resultType,  givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:qNames2Two AST.");
			}
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:convenience:qNames2Two expected 3 child(ren), but got " + childASTs.length + ".");
			}
			// The expected list is empty, so any annotation name at all makes Arrays.equals fail.
			String[] expectedAnnotationNames = {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:convenience:qNames2Two expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_id1 = null;
			Object c__G_1;
			Object c_id2;

			try {
				c_id1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenience:qNames2Two", "id1", 3, 0, e);
			}
			c__G_1 = null;
			try {
				c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenience:qNames2Two", "_G_1", 3, 1, e);
			}
			c_id2 = null;
			try {
				c_id2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenience:qNames2Two", "id2", 3, 2, e);
			}
			// Uses the short constructor, so the rebuilt node has a null origin and
			// isUniqueInvocation set to false.
			return new PqNames2Two(c_id1, c__G_1, c_id2);
		}
		/**
		 * Takes children in the order 0, 1, 2 and expects at least three entries; the annos array
		 * is not read.
		 */
		public PqNames2Two constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;

			final Object c_id1 = children[counter];
			counter++;
			final Object c__G_1 = children[counter];
			counter++;
			final Object c_id2 = children[counter];
			counter++;
			counter = 0;
			return new PqNames2Two(c_id1, c__G_1, c_id2);
		}
		public String getName() { return "silver:compiler:extension:convenience:qNames2Two"; }
		public RTTIManager.Nonterminalton<NQNames2> getNonterminalton() { return NQNames2.nonterminalton; }
		public String getTypeUnparse() { return "top::QNames2 ::= id1::QNameWithTL ',' id2::QNameWithTL "; }
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<PqNames2Two> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NQNames2> factory = new Factory();

	public static final class Factory extends NodeFactory<NQNames2> {
		/**
		 * Passes children[0] to children[2] straight through, so the array must follow the slot
		 * order id1, comma, id2.
		 */
		public final NQNames2 invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PqNames2Two(children[0], children[1], children[2]);
		}
		public final AppTypeRep getType() {
			// Builds the function type by applying a three-argument function type to the three
			// child types in slot order, then to QNames2 as the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL")), new BaseTypeRep("silver:compiler:extension:convenience:QNames2"));
		}

		public final String toString() { 
			return "silver:compiler:extension:convenience:qNames2Two";
		}
	}

	/**
	 * Fills the shared synthesized-attribute slots; until it has run, getSynthesized returns null
	 * for these indices.
	 */
	static void initProductionAttributeDefinitions() {
		{
			// unparse equals append(id1.unparse, append(", ", id2.unparse)), where the inner
			// append sits in a Thunk and only runs when the outer append demands it; for example,
			// "a:b" and "c" give "a:b, c".
			PqNames2Two.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames2] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					// NO INHERITED EQUATIONS

					OriginContext originCtx = context.originCtx;
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(PqNames2Two.i_id1, Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNameWithTL), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(", "), context.childDecoratedSynthesizedLazy(PqNames2Two.i_id2, Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNameWithTL)}, null);
					}
				})}, null);
				}
			};
			// qnames equals cons(id1, cons(id2, nil)), using the undecorated forms of both
			// children, so the list always has two elements with id1 first.
			PqNames2Two.synthesizedAttributes[Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames2] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					// NO INHERITED EQUATIONS

					OriginContext originCtx = context.originCtx;
					// The tail cons is wrapped in a Thunk, so id2 is neither undecorated nor
					// listed until the list's second element is demanded.
					return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(PqNames2Two.i_id1)), new Thunk(new Thunk.Evaluable() {
						public final Object eval() {
							return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(PqNames2Two.i_id2)), ConsCell.nil);
						}
					}));
				}
			};
		}
	}
}
