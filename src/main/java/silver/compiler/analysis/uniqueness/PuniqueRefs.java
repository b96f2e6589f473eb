/*
 * Defines the uniqueRefs form of an InterfaceItem node, which carries one lazily evaluated child:
 * a list of (String, UniqueRefSite) pairs. Per-instance state is only that child; attribute
 * equations live in static tables indexed by attribute number and are shared by every instance,
 * and the getters simply look them up. initProductionAttributeDefinitions fills the synthesized
 * table: an isEqual equation, plus pieces added to the uniqueRefs and hasUniqueRefs collection
 * attributes. Until it runs, getSynthesized returns null for those slots. The Prodleton rebuilds
 * nodes from ASTs with type, arity and annotation checks, while the Factory builds them straight
 * from a child array.
 */
package silver.compiler.analysis.uniqueness;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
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

import silver.compiler.driver.util.NInterfaceItem;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Eq_silver_core_Pair_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

public final class PuniqueRefs extends NInterfaceItem {

	/**
	 * Index of the child val, used by childAsIs and childAsIsLazy in the equations below and by
	 * getChild.
	 */
	public static final int i_val = 0;

	public static final String[] childTypes = {null};


	/**
	 * Number of local attributes, taken from Init; it sizes every local table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_uniqueness_uniqueRefs;
		public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[NInterfaceItem.num_syn_attrs];
	/**
	 * Outer index is the child index, so length 1 matches the single child val.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];


	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = {-1};




	public static final int[] localInhContextTypeVars = new int[num_local_attrs];



	/**
	 * The child is stored as given, possibly an unevaluated thunk; isUniqueInvocation is passed to
	 * the superclass.
	 */
	public PuniqueRefs(final NOriginInfo origin, final boolean isUniqueInvocation, final Object val) {
		super(isUniqueInvocation); 
		
		this.val = val;
	}

	public PuniqueRefs(final NOriginInfo origin, final Object val) {
		this(origin, false, val);
	}

	public PuniqueRefs(final boolean isUniqueInvocation, final Object val) {
		this(null, isUniqueInvocation, val);
	}

	public PuniqueRefs(final Object val) {
		this(null, val);
	}

	
	private Object val;

	/**
	 * Util.demand forces the stored value, and writing the result back to val means later calls
	 * and getChildLazy see the evaluated list rather than re-running a thunk.
	 */
	public final ConsCell getChild_val() {
		final ConsCell result = (ConsCell) Util.demand(val); 
		val = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			// Forces the child, while getChildLazy returns it without forcing; any index other
			// than 0 gives null.
			case 0: return getChild_val();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return val;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	/**
	 * Undecorating returns this same node.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward always returns false, so reaching this throws an internal error.
		throw new SilverInternalError("Production silver:compiler:analysis:uniqueness:uniqueRefs erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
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
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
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
		return "silver:compiler:analysis:uniqueness:uniqueRefs";
	}

	@Override
	public final TypeRep getType() {
		try {
		// Checks that the forced child's runtime type unifies with [(String, UniqueRefSite)]; a
		// failed unification or any SilverException is rethrown as a TraceException naming child
		// val.
		if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite"))), Reflection.getType(getChild_val()))) {
			throw new SilverInternalError("Unification failed.");
		}
		} catch(final SilverException s) {
			throw new TraceException("While constructing type of child 'val' of production 'silver:compiler:analysis:uniqueness:uniqueRefs'", s);
		}
		// The node's own type is always InterfaceItem, whatever the child list holds.
		return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
	}
	static void initProductionAttributeDefinitions() {
		// isEqual compares this node with the node supplied in the inherited compareTo attribute.
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
					final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
						// The node to compare against comes from the inherited compareTo
						// attribute, evaluated only when the match below starts.
						return (DecoratedNode) context.inherited(silver.compiler.driver.util.Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem);
					}});
					// Result used whenever the compared node is not a uniqueRefs; this thunk
					// yields false.
					final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
						return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
							new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
								return (Boolean) Util.<Boolean>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:analysis:uniqueness Equality.sv:40:8\n")));
							}});
							return false;
						}}).eval();
					}});
					// Walks the compared node and then its forwards, one step per loop pass, until
					// a uniqueRefs node is found or the chain ends.
					return new PatternLazy<DecoratedNode, Boolean>() { public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
						while(true) {
							final DecoratedNode scrutinee = scrutineeIter;
							final Node scrutineeNode = scrutinee.getNode();
							// On a uniqueRefs node, the match returns at once, so the loop never
							// looks further along the chain.
							if(scrutineeNode instanceof PuniqueRefs) {
								final Thunk<ConsCell> scrutineeVal = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
									return (ConsCell) scrutinee.childAsIs(PuniqueRefs.i_val);
								}});
								return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
									new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
										return (Boolean) matchFail.eval();
									}});
									return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
										final Thunk<ConsCell> childVal = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
											return (ConsCell) scrutineeVal.eval();
										}});
										// Builds an Eq instance for lists of pairs of String and
										// UniqueRefSite and applies its eq member to this node's
										// child and the other node's child, both passed lazily;
										// e.g. two nodes holding [("a", s)] compare by that list
										// equality.
										return (Boolean) Util.<Boolean>uncheckedCast(Util.<NodeFactory<Boolean>>uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_silver_core_Pair_a0_a1(new Isilver_core_Eq_String(), new Isilver_core_Eq_silver_compiler_analysis_uniqueness_UniqueRefSite())).getMember_eq()).invoke(new OriginContext(context.getNode(), null), new Object[] { context.childAsIsLazy(PuniqueRefs.i_val), childVal }, null));
									}}).eval();
								}}).eval();
							}
							// A node that does not forward ends the search with the matchFail
							// result.
							if(!scrutineeIter.getNode().hasForward()) {
								return (Boolean) matchFail.eval();
							}
							scrutineeIter = scrutineeIter.forward();
						}
					}}.eval(context, matchExpr.eval());
				}}).eval();
			}
		};
		// The collection attribute is created only when the slot is empty, so a slot that already
		// holds one keeps its existing pieces and this call just adds another.
		if(synthesizedAttributes[silver.compiler.analysis.uniqueness.Init.silver_compiler_analysis_uniqueness_uniqueRefs__ON__silver_compiler_driver_util_InterfaceItem] == null) {
			synthesizedAttributes[silver.compiler.analysis.uniqueness.Init.silver_compiler_analysis_uniqueness_uniqueRefs__ON__silver_compiler_driver_util_InterfaceItem] = new CAuniqueRefs(silver.compiler.analysis.uniqueness.Init.silver_compiler_analysis_uniqueness_uniqueRefs__ON__silver_compiler_driver_util_InterfaceItem);
		}
		((CollectionAttribute)(synthesizedAttributes[silver.compiler.analysis.uniqueness.Init.silver_compiler_analysis_uniqueness_uniqueRefs__ON__silver_compiler_driver_util_InterfaceItem])).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// This production contributes its own child list to uniqueRefs.
			return context.childAsIs(PuniqueRefs.i_val);
		}});
		if(synthesizedAttributes[silver.compiler.analysis.uniqueness.Init.silver_compiler_analysis_uniqueness_hasUniqueRefs__ON__silver_compiler_driver_util_InterfaceItem] == null) {
			synthesizedAttributes[silver.compiler.analysis.uniqueness.Init.silver_compiler_analysis_uniqueness_hasUniqueRefs__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasUniqueRefs(silver.compiler.analysis.uniqueness.Init.silver_compiler_analysis_uniqueness_hasUniqueRefs__ON__silver_compiler_driver_util_InterfaceItem);
		}
		((CollectionAttribute)(synthesizedAttributes[silver.compiler.analysis.uniqueness.Init.silver_compiler_analysis_uniqueness_hasUniqueRefs__ON__silver_compiler_driver_util_InterfaceItem])).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// This production contributes true to hasUniqueRefs.
			return true;
		}});
	}

	public static final RTTIManager.Prodleton<PuniqueRefs> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PuniqueRefs> {
		/**
		 * Checks in order that the requested type unifies with InterfaceItem, that exactly one
		 * child AST is given and that the annotation list is empty, then reifies the child as a
		 * list of (String, UniqueRefSite).
		 */
		public PuniqueRefs reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and their ASTs are parallel arrays, so their lengths must match.
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:analysis:uniqueness:uniqueRefs AST.");
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:analysis:uniqueness:uniqueRefs expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// The expected list is empty, so any annotation at all is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:analysis:uniqueness:uniqueRefs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object val = null;
			try {
				val = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite"))), childASTs[0]);
			} catch (final SilverException s) {
				// Wraps the failure with the production name, child name val, one child in total
				// and index 0.
				throw new ChildReifyTraceException("silver:compiler:analysis:uniqueness:uniqueRefs", "val", 1, 0, s);
			}
			return new PuniqueRefs(val);
		}
		/**
		 * Takes the only child from children[0]; annos are not read.
		 */
		public PuniqueRefs constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object val = children[ counter ];
			counter++;
			counter = 0;
			return new PuniqueRefs(val);
		}
		public String getName() {
			return "silver:compiler:analysis:uniqueness:uniqueRefs";
		}
		public RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() {
			return NInterfaceItem.nonterminalton;
		}
		public String getTypeUnparse() {
			// Printed form of the signature: one child val of list type producing InterfaceItem.
			return "top::InterfaceItem ::= val::[(String,UniqueRefSite)] ";
		}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PuniqueRefs> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NInterfaceItem> factory = new Factory();
	public static final class Factory extends NodeFactory<NInterfaceItem> {
		public final NInterfaceItem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from children[0] alone; originCtx and annotations are not used.
			return new PuniqueRefs(children[0]);
		}
		public final AppTypeRep getType() {
			// Describes a function of one argument with no named annotations, from [(String,
			// UniqueRefSite)] to InterfaceItem.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite")))), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
		}
		public final String toString() { return "silver:compiler:analysis:uniqueness:uniqueRefs"; }
	}
}
