/*
 * Defines a flow-vertex tree node with two String children, fName and attrName. Each child is
 * stored as a possibly-unevaluated object, forced the first time it is read through its typed
 * getter, and then cached. The node has no forward, and undecorating it returns the node itself.
 * Per-production static tables hold attribute entries, looked up by the index or key the runtime
 * passes in. Nodes can be built three ways: by reifying an AST through the Prodleton, by
 * constructDirect, or by the Factory, and each of these reaches the two-argument constructor.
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

/**
 * Instances differ only in their two child slots; every attribute table is static and shared by
 * all instances.
 */
public final class PlocalSynVertex extends NFlowVertex {

	/**
	 * Child positions used by getChild, getChildLazy and reify's childASTs array.
	 */
	public static final int i_fName = 0;
	public static final int i_attrName = 1;

	/**
	 * Holds one entry per child, both null, and is returned as-is by Prodleton.getChildTypes.
	 */
	public static final String[] childTypes = {null,null};

	/**
	 * Sizes every local-attribute table below, so all local keys must be below this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_localSynVertex;

	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * The outer dimension of 2 matches the child count and is indexed by i_fName or i_attrName.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];

	public static final Lazy[][] childTransDecSites = new Lazy[2][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	/**
	 * Holds -1 for both children.
	 */
	public static final int[] childInhContextTypeVars = { -1,-1 };

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Trivial constructor
	public PlocalSynVertex(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fName, final Object c_attrName) {
		// The origin argument is not stored; only isUniqueInvocation reaches the superclass.
		super(isUniqueInvocation);

		child_fName = c_fName;
		child_attrName = c_attrName;
	}
	/**
	 * The overloads below fill in isUniqueInvocation as false and origin as null.
	 */
	public PlocalSynVertex(final NOriginInfo origin, final Object c_fName, final Object c_attrName) {
		this(origin, false, c_fName, c_attrName);
	}
	public PlocalSynVertex(final boolean isUniqueInvocation, final Object c_fName, final Object c_attrName) {
		this(null, isUniqueInvocation, c_fName, c_attrName);
	}
	public PlocalSynVertex(final Object c_fName, final Object c_attrName) {
		this(null, c_fName, c_attrName);
	}

	// Child values and access
	private Object child_fName;
	final public StringCatter getChild_fName() {
		// Util.demand evaluates the stored value if it is lazy; the cast fails with
		// ClassCastException if the result is not a StringCatter.
		final StringCatter result = (StringCatter) Util.demand(child_fName);
		// Writing the forced value back means later calls, and getChildLazy, see the evaluated
		// string instead of re-evaluating.
		child_fName = result;
		return result;
	}

	private Object child_attrName;
	final public StringCatter getChild_attrName() {
		final StringCatter result = (StringCatter) Util.demand(child_attrName);
		child_attrName = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Forces the requested child; an index other than 0 or 1 yields null rather than an
		// exception.
		switch(index) {
			case i_fName:
				return getChild_fName();
			case i_attrName:
				return getChild_attrName();
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored object without forcing it; this may be a thunk, or the cached
		// StringCatter after a typed getter ran.
		switch(index) {
			case i_fName:
				return child_fName;
			case i_attrName:
				return child_attrName;
			default:
				return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index yields null.
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 2; }

	// Attribute handling

	@Override
	public Lazy getSynthesized(final int index) {
		// Plain array lookups with no bounds check; a key outside the table's size throws
		// ArrayIndexOutOfBoundsException.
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

	// Undecorating yields this node itself.
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	// Does not forward.
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so any call reaching here is treated as an internal error.
		throw new SilverInternalError("Production " + getName() + " erroneously claimed to forward");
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

	// AST decoration, instantiation, forwarding, and access

	@Override
	public String getName() { return "silver:compiler:definition:flow:ast:localSynVertex"; }

	@Override
	public final TypeRep getType() {
		// Forces each child and unifies its runtime type with String, wrapping any failure in a
		// TraceException that names the child.
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fName()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'fName' of production 'silver:compiler:definition:flow:ast:localSynVertex'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_attrName()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'attrName' of production 'silver:compiler:definition:flow:ast:localSynVertex'", e);
		}
		// After both checks pass, the result is always the fixed FlowVertex type.
		return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex");
	}

	/**
	 * The body is empty, so this production registers no attribute equations.
	 */
	static void initProductionAttributeDefinitions() {
	}

	// For runtime representation creation
	@Override
	public RTTIManager.Prodleton<PlocalSynVertex> getProdleton() { return prodleton; }
	/**
	 * A single shared instance, also handed out by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PlocalSynVertex> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PlocalSynVertex> {
		@Override
		public PlocalSynVertex reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when assertions are enabled; the parallel arrays must have equal
			// length.
			assert annotationNames.length == annotationASTs.length;
			// Check order is: result type, then child count, then annotations, then each child.
			// For example, three child ASTs fail with "expected 2 child(ren), but got 3." before
			// any child is reified.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:localSynVertex AST.");
			}

			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:definition:flow:ast:localSynVertex expected 2 child(ren), but got " + childASTs.length + ".");
			}
			// The expected list is empty, so any annotation name at all fails the comparison.
			final String[] expectedAnnotationNames = new String[0];
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:flow:ast:localSynVertex expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_fName = null;
			try {
				// Each child AST is reified against the String type using the supplied rewrite
				// rules.
				c_fName = Reflection.<Object>reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (final SilverException e) {
				// Arguments are the production name, child name, child count 2, and child index 0,
				// so the trace points to the failing child.
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localSynVertex", "fName", 2, 0, e);
			}
			Object c_attrName = null;
			try {
				c_attrName = Reflection.<Object>reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localSynVertex", "attrName", 2, 1, e);
			}
			// The two-argument constructor is used, so the node gets a null origin and
			// isUniqueInvocation false.
			return new PlocalSynVertex(c_fName, c_attrName);
		}
		@Override
		public PlocalSynVertex constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Children are read positionally: index 0 is fName and index 1 is attrName. The annos
			// array is not read.
			final Object c_fName = children[counter];
			counter++;
			final Object c_attrName = children[counter];
			counter++;
			counter = 0;
			return new PlocalSynVertex(c_fName, c_attrName);
		}
		@Override
		public String getName() { return "silver:compiler:definition:flow:ast:localSynVertex"; }
		@Override
		public RTTIManager.Nonterminalton<NFlowVertex> getNonterminalton() { return NFlowVertex.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::FlowVertex ::= fName::String attrName::String " ; }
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

	public static final NodeFactory<NFlowVertex> factory = new Factory();
	public static final class Factory extends NodeFactory<NFlowVertex> {
		public Factory() {}
		@Override
		public final NFlowVertex invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context and annotations are ignored. The children array must have at
			// least two entries, or it throws ArrayIndexOutOfBoundsException.
			return new PlocalSynVertex(children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Builds the curried type String -> String -> FlowVertex: a two-argument function
			// constructor with no named parameters, applied to two Strings, then the FlowVertex
			// result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep (2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:flow:ast:localSynVertex"; }
	}

};
