/*
 * Defines a FlowVertex tree node built from one String child, `fName`, held as an Object and
 * turned into a StringCatter the first time it is read. Attribute equations live in static arrays
 * shared by every instance, and the accessor methods index into them by attribute number. The node
 * never forwards, and undecorating it returns the node itself. Two nested helpers create
 * instances: Prodleton rebuilds a node from an AST after checking the type, the child count and
 * the annotations, and Factory builds one from a plain children array.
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

public final class PlocalEqVertex extends NFlowVertex  {

	
	/**
	 * Child slot of `fName`; the index switches in getChild and getChildLazy use the same value 0.
	 */
	public static final int i_fName = 0;
	
	
	/**
	 * One entry per child, so the length is 1; the single entry is null.
	 */
	public static final String[] childTypes = {null};

	
	

	

	// Occurs
	
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_localEqVertex;
	
	/**
	 * Sized by the local-attribute count from Init; getNameOfLocalAttr reads names from it by
	 * index.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	
	/**
	 * These static tables are shared by all instances of the production, and Java starts every
	 * slot as null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NFlowVertex.num_inh_attrs];

	
	public static final Lazy[] synthesizedAttributes = new Lazy[NFlowVertex.num_syn_attrs];

	
	/**
	 * The outer length of 1 matches the single child; getChildInheritedAttributes(key) takes the
	 * child index as key.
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

	
	/**
	 * Holds one value per child, with -1 for `fName`.
	 */
	public static final int[] childInhContextTypeVars = {-1};

	
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	
	// Child values
	private Object fName;

	// Construction

	public PlocalEqVertex(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fName) {
		super(isUniqueInvocation);
		// The child is stored as passed, possibly still unevaluated; getChild_fName replaces it on
		// first access.
		this.fName = c_fName;
	}

	public PlocalEqVertex(final NOriginInfo origin, final Object c_fName) {
		// Chains with isUniqueInvocation set to false.
		this(origin, false, c_fName);
	}
	public PlocalEqVertex(final boolean isUniqueInvocation, final Object c_fName) {
		// Chains with a null origin.
		this(null, isUniqueInvocation, c_fName);
	}
	public PlocalEqVertex(final Object c_fName) {
		// Goes through the constructor above, so origin is null and isUniqueInvocation is false.
		this(null, c_fName);
	}


	// Child access

	public final StringCatter getChild_fName() {
		final StringCatter result;
		// The demanded value is written back over `fName`, so later calls hand the stored
		// StringCatter to demand rather than the original object.
		result = (StringCatter)Util.demand(fName);
		fName = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_fName();
			// Any index other than 0 returns null instead of throwing.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			// Returns the raw stored object without demanding it, unlike getChild.
			case 0: return fName;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			// No child has a declaration site, so every index yields null.
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	// Attribute access

	@Override
	public Lazy getSynthesized(final int index) {
		// The index is not range-checked here; a value outside the table throws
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

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// The node holds no decoration of its own, so undecorating gives back the same instance.
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so reaching this method means a caller ignored that answer.
		throw new SilverInternalError("Production silver:compiler:definition:flow:ast:localEqVertex erroneously claimed to forward");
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

	// Miscellaneous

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
		return "silver:compiler:definition:flow:ast:localEqVertex";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Demands the child and checks that its runtime type unifies with String before it
			// reports the production's result type.
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fName()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			// Wraps any failure with the child and production names so the error shows where type
			// construction stopped.
			throw new TraceException("While constructing type of child 'fName' of production 'silver:compiler:definition:flow:ast:localEqVertex'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex");
	}

	static void initProductionAttributeDefinitions() {
		
	}

	public static final RTTIManager.Prodleton<PlocalEqVertex> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PlocalEqVertex> {
		public Prodleton() {}
		@Override
		public PlocalEqVertex reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Runs only when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex");
			// The requested result type must unify with FlowVertex; a request for any other
			// nonterminal fails here.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:localEqVertex AST.");
			}
			// Exactly one child AST is required; for example, two children give "expected 1
			// child(ren), but got 2."
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:flow:ast:localEqVertex expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{};
			// The expected list is empty, so any annotation at all fails the comparison.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:flow:ast:localEqVertex expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object fName = null;{
				try {
					// Reifies child 0 as a String using the given rules; a failure is rethrown
					// with the production name, child name, child count 1 and index 0.
					fName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
				} catch (final SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localEqVertex", "fName", 1, 0, e);
				}
			}
			// Builds the node with no origin and no unique-invocation flag.
			return new PlocalEqVertex(fName);
		}
		@Override
		public PlocalEqVertex constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Takes the child from position 0 only; the annos array is not read.
			final Object fName = children[counter]; counter++;
			counter = 0;
			return new PlocalEqVertex(fName);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:flow:ast:localEqVertex";
		}

		@Override
		public RTTIManager.Nonterminalton<NFlowVertex> getNonterminalton() {
			return NFlowVertex.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::FlowVertex ::= fName::String ";
		}

		/**
		 * These counts match the single `fName` child and the empty annotation list checked in
		 * reify.
		 */
		@Override public int getChildCount() { return 1; }

		@Override public int getAnnoCount() { return 0; }

		public String[] getOccursInh() {
			return PlocalEqVertex.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PlocalEqVertex.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PlocalEqVertex.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PlocalEqVertex> getProdleton() { return prodleton; }

	public static final NodeFactory<NFlowVertex> factory = new Factory();

	public static final class Factory extends NodeFactory<NFlowVertex> {
		public Factory() {}

		@Override
		public final NFlowVertex invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses only children[0].
			return new PlocalEqVertex(
				children[0]
			);
		}

		@Override
		public final AppTypeRep getType() {
			// Describes a function of one String argument, with no named parameters, that returns
			// a FlowVertex.
			return new AppTypeRep(
				new AppTypeRep(
					new FunctionTypeRep(1, new String[]{}),
					new BaseTypeRep("String")
				),
				new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")
			);
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:ast:localEqVertex";
		}
	}
}
