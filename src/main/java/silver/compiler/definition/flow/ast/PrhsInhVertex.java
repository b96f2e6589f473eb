/*
 * Represents a FlowVertex tree node with two String children, sigName and attrName, each held as a
 * possibly unevaluated value until its getter first forces it. Attribute tables are static arrays
 * shared by every instance. initProductionAttributeDefinitions assigns nothing, so no synthesized
 * attribute has a definition here. The nested Prodleton reifies nodes from ASTs after checking the
 * result type, child count and annotations, or builds them directly from a child array. Factory
 * builds them from an invocation's child array.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PrhsInhVertex extends silver.compiler.definition.flow.ast.NFlowVertex {

	/**
	 * Child positions used by getChild, getChildLazy and the positional reads in constructDirect
	 * and Factory: sigName is 0 and attrName is 1.
	 */
	public static final int i_sigName = 0;
	public static final int i_attrName = 1;
	/**
	 * One null entry per child, returned unchanged by Prodleton.getChildTypes.
	 */
	public static final String childTypes[] = { null, null };

	/**
	 * The local attribute count comes from the Init registry and sizes every per-local array
	 * below. Local indexes must stay under this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_rhsInhVertex;
	public static final String [] occurs_local = new String [PrhsInhVertex.num_local_attrs];
	/**
	 * The static tables are shared by all PrhsInhVertex nodes. This file never writes into them,
	 * so their entries stay null unless code elsewhere assigns them.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy [NFlowVertex.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy [NFlowVertex.num_syn_attrs];
	/**
	 * There is one outer slot per child (2), and the inner arrays are left null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy [2][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy [2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy [2][];
	public static final common.Lazy[] localAttributes = new common.Lazy [PrhsInhVertex.num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy [PrhsInhVertex.num_local_attrs];
	public static final boolean[] localIsForward = new boolean [PrhsInhVertex.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy [PrhsInhVertex.num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy [PrhsInhVertex.num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy [PrhsInhVertex.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };

	public static final int[] localInhContextTypeVars = new int [PrhsInhVertex.num_local_attrs];

	/**
	 * Each child field first holds the constructor argument as given. The getter replaces it with
	 * the forced StringCatter on first use.
	 */
	private Object child_sigName;
	private Object child_attrName;

	/**
	 * The other three constructors delegate here, with origin defaulting to null and
	 * isUniqueInvocation to false. Only isUniqueInvocation is passed to the superclass.
	 */
	public PrhsInhVertex(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_sigName, final Object c_attrName) {
		super(isUniqueInvocation);
		child_sigName = c_sigName;
		child_attrName = c_attrName;
	}

	public PrhsInhVertex(final NOriginInfo origin, final Object c_sigName, final Object c_attrName) {
		this(origin, false, c_sigName, c_attrName);
	}


	public PrhsInhVertex(final boolean isUniqueInvocation, final Object c_sigName, final Object c_attrName) {
		this(null, isUniqueInvocation, c_sigName, c_attrName);
	}

	public PrhsInhVertex(final Object c_sigName, final Object c_attrName) {
		this(null, c_sigName, c_attrName);
	}

	public final StringCatter getChild_sigName() {
		// Forces the child and caches the result in the field, so the child is evaluated at most
		// once through this getter. The cast fails if the value is not a StringCatter.
		final StringCatter result = (StringCatter)common.Util.demand(child_sigName);
		child_sigName = result;
		return result;
	}
	public final StringCatter getChild_attrName() {
		final StringCatter result = (StringCatter)common.Util.demand(child_attrName);
		child_attrName = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Indexes 0 and 1 return forced children. Every other index returns null.
		switch (index) {
			case 0: return getChild_sigName();
			case 1: return getChild_attrName();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field without forcing it, which lets callers pass a child along
		// lazily.
		switch (index) {
			case 0: return child_sigName;
			case 1: return child_attrName;
			default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so the result is null for every index.
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		// Because initProductionAttributeDefinitions sets nothing, this returns null for every
		// in-range index unless another part of the program fills the table.
		return synthesizedAttributes[index];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int l) {
		return localTransInheritedAttributes[l];
	}
	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int c) {
		return childTransInheritedAttributes[c];
	}

	@Override
	public common.Lazy[] getLocalTransDecSites(final int l) {
		return localTransDecSites[l];
	}
	@Override
	public common.Lazy[] getChildTransDecSites(final int c) {
		return childTransDecSites[c];
	}

	/**
	 * Undecorating returns the node itself.
	 */
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	@Override
	public final boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:ast:rhsInhVertex erroneously claimed to forward");
	}


	@Override
	public final common.Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	@Override
	public final common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	@Override
	public final common.Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}

	@Override
	public final boolean getLocalIsForward(final int i) {
		return localIsForward[i];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:flow:ast:rhsInhVertex";
	}

	@Override
	public final TypeRep getType() {
		// Forces sigName and then attrName, and checks that each unifies with String. A
		// SilverException in either check is rethrown as a TraceException naming that child. On
		// success the type is always the FlowVertex base type.
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_sigName()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'sigName' of production 'silver:compiler:definition:flow:ast:rhsInhVertex'",e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_attrName()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'attrName' of production 'silver:compiler:definition:flow:ast:rhsInhVertex'",e);
		}
		return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex");
	}

	/**
	 * The body is empty, so calling it leaves every attribute table unchanged.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * The runtime-type descriptor shared by every instance and returned by getProdleton.
	 */
	public static final common.RTTIManager.Prodleton<PrhsInhVertex> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PrhsInhVertex> {

		@Override
		public PrhsInhVertex reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The requested type must unify with FlowVertex before the child count is checked. For
			// example, two child ASTs with resultType FlowVertex pass, while one child AST raises
			// "expected 2 child(ren), but got 1.".
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:rhsInhVertex AST.");
			}
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:rhsInhVertex expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]
				{
					
				};
			// The expected annotation names array is empty, so the check passes only when
			// annotationNames is also empty.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:rhsInhVertex expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_sigName = null;
			Object c_attrName = null;
			// Each child is reified as a String. A failure is wrapped with the child's name, the
			// count 2 and its index.
			try {
				c_sigName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:rhsInhVertex", "sigName", 2, 0, e);
			}
			try {
				c_attrName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:rhsInhVertex", "attrName", 2, 1, e);
			}
			return new PrhsInhVertex(c_sigName, c_attrName);
		}

		@Override
		public PrhsInhVertex constructDirect(final Object[] children, final Object[] annos) {
			// Reads children[0] as sigName and children[1] as attrName. annos is not read.
			int ci = 0;
			final Object c_sigName = children[ci++];
			final Object c_attrName = children[ci++];
			int ai = 0;
			return new PrhsInhVertex(c_sigName, c_attrName);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:flow:ast:rhsInhVertex";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NFlowVertex> getNonterminalton() {
			return NFlowVertex.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::FlowVertex ::= sigName::String attrName::String ";
		}
		@Override
		public int getChildCount() {
			return 2;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return silver.compiler.definition.flow.ast.PrhsInhVertex.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return silver.compiler.definition.flow.ast.PrhsInhVertex.childTypes;
		}
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return silver.compiler.definition.flow.ast.PrhsInhVertex.childInheritedAttributes;
		}
	}

	@Override
	public final common.RTTIManager.Prodleton<PrhsInhVertex> getProdleton() {
		return prodleton;
	}
	public static final common.NodeFactory<NFlowVertex> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NFlowVertex> {

		@Override
		public final NFlowVertex invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses the same positional mapping as constructDirect. originCtx and annotations do
			// not affect the node built.
			return new PrhsInhVertex(children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// The curried constructor type String -> String -> FlowVertex is built by applying a
			// two-argument function type to the two String types and then the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:ast:rhsInhVertex";
		}
	}
}
