/*
 * Defines a FlowVertex node with two String children, fName and attrName, that never forwards.
 * Children arrive as possibly unevaluated objects and are forced and cached on first access
 * through the typed getters, which getChild and getType use. The attribute and local-attribute
 * tables are static, so all instances share them, and the accessor overrides only index into them.
 * Prodleton rebuilds a node from an AST after checking the result type, the child count and the
 * annotations, while Factory builds one from a children array.
 */
package silver.compiler.definition.flow.ast;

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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PanonInhVertex extends NFlowVertex {

	/**
	 * Child positions used by getChild, getChildLazy and reify: fName is first, attrName second.
	 */
	public static final int i_fName = 0;
	public static final int i_attrName = 1;
	public static final String[] childTypes = { null, null };
	/**
	 * Length and key range of every per-local table below; it is read from Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_anonInhVertex;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * num_inh_attrs and num_syn_attrs are not declared here, so they come from NFlowVertex or one
	 * of its supertypes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Outer length 2 matches the child count; nothing in this class fills the inner arrays, so a
	 * lookup may return null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[PanonInhVertex.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PanonInhVertex.num_local_attrs];
	public static final boolean[] localIsForward = new boolean[PanonInhVertex.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PanonInhVertex.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PanonInhVertex.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PanonInhVertex.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the constructor argument until the getter first runs, then the forced StringCatter.
	 */
	private Object child_fName;
	private Object child_attrName;

	/**
	 * The other three constructors delegate here, passing null for origin and false for
	 * isUniqueInvocation when those are omitted.
	 */
	public PanonInhVertex(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fName, final Object c_attrName) {
		super(isUniqueInvocation);
		child_fName = c_fName;
		child_attrName = c_attrName;
	}

	public PanonInhVertex(final NOriginInfo origin, final Object c_fName, final Object c_attrName) {
		this(origin, false, c_fName, c_attrName);
	}

	public PanonInhVertex(final boolean isUniqueInvocation, final Object c_fName, final Object c_attrName) {
		this(null, isUniqueInvocation, c_fName, c_attrName);
	}

	public PanonInhVertex(final Object c_fName, final Object c_attrName) {
		this(null, c_fName, c_attrName);
	}

	/**
	 * Forces the child, casts it to StringCatter and writes it back, so later calls and
	 * getChildLazy see the evaluated value; a non-string value throws ClassCastException here.
	 */
	public final StringCatter getChild_fName() {
		StringCatter result = (StringCatter)Util.demand(child_fName);
		child_fName = result;
		return result;
	}

	public final StringCatter getChild_attrName() {
		StringCatter result = (StringCatter)Util.demand(child_attrName);
		child_attrName = result;
		return result;
	}

	/**
	 * Indexes other than 0 and 1 give null rather than an exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_fName();
			case 1: return getChild_attrName();
		}
		return null;
	}

	/**
	 * Returns the child unforced, so it may still be unevaluated unless a getter ran first.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_fName;
			case 1: return child_attrName;
		}
		return null;
	}

	/**
	 * The switch has no cases, so every index gives null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() { return 2; }

	/**
	 * Reads the shared static table, so every instance gives the same result; an index outside
	 * num_syn_attrs throws.
	 */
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
	public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }

	@Override
	public Lazy[] getChildTransDecSites(int key) {
		return childTransDecSites[key];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	/**
	 * Must stay false while evalForward throws.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:flow:ast:anonInhVertex erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes [ key ];
	}

	@Override
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public String getName() { return "silver:compiler:definition:flow:ast:anonInhVertex"; }

	/**
	 * Forces each child and unifies its type with String, wrapping any failure in a TraceException
	 * that names the child, then reports FlowVertex.
	 */
	@Override
	public final TypeRep getType() {
		// Determine the types of children
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fName()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'fName' of production 'silver:compiler:definition:flow:ast:anonInhVertex'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_attrName()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'attrName' of production 'silver:compiler:definition:flow:ast:anonInhVertex'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex");
	}

	/**
	 * Empty, so this production adds nothing to the static tables.
	 */
	static void initProductionAttributeDefinitions() {
	}

	public static final RTTIManager.Prodleton<PanonInhVertex> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PanonInhVertex> {

		/**
		 * The requested type must unify with FlowVertex, there must be exactly two child ASTs and
		 * no annotation names; each child is then reified as a String, and a failure is rethrown
		 * with the child's name and position out of 2.
		 */
		@Override
		public PanonInhVertex reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:anonInhVertex AST.");
			}
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:definition:flow:ast:anonInhVertex expected 2 child(ren), but got "+Integer.toString(childASTs.length)+".");
			}
			String[] expectedAnnotationNames = new String[]{
			};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:flow:ast:anonInhVertex expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_fName = null;
			Object c_attrName = null;
			// fName is reified first, so if both children are bad the error names fName.
			try {
				c_fName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:anonInhVertex", "fName", 2, 0, e);
			}
			try {
				c_attrName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:anonInhVertex", "attrName", 2, 1, e);
			}
			return new PanonInhVertex(c_fName, c_attrName);
		}

		/**
		 * Takes children[0] as fName and children[1] as attrName; a shorter array throws
		 * ArrayIndexOutOfBoundsException.
		 */
		@Override
		public PanonInhVertex constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_fName = children[counter];
			counter++;
			final Object c_attrName = children[counter];
			counter++;
			counter = 0;
			return new PanonInhVertex(c_fName, c_attrName);
		}

		@Override
		public String getName() { return "silver:compiler:definition:flow:ast:anonInhVertex"; }

		@Override
		public RTTIManager.Nonterminalton<NFlowVertex> getNonterminalton() { return NFlowVertex.nonterminalton; }

		@Override
		public String getTypeUnparse() { return "top::FlowVertex ::= fName::String attrName::String "; }

		@Override
		public int getChildCount() { return 2; }

		@Override
		public int getAnnoCount() { return 0; }

		public String[] getOccursInh() { return occurs_inh; }

		@Override
		public String[] getChildTypes() { return childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

	}

	@Override
	public RTTIManager.Prodleton<PanonInhVertex> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NFlowVertex> factory = new Factory();
	public static final class Factory extends NodeFactory<NFlowVertex> {

		@Override
		public final NFlowVertex invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PanonInhVertex(children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Built inside out: a two-argument function type applied to String, then String, then
			// FlowVertex, which reads as String, String to FlowVertex.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2,
				new String[]{
				}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"));
		}

		@Override
		public final String toString() { return "silver:compiler:definition:flow:ast:anonInhVertex"; }

	}

}
