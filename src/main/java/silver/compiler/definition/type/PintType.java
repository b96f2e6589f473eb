/*
 * Represents the intType production, a leaf Type with no children, as a tree node. Its child
 * tables all have length zero, and its child accessors return null for every index. Its content
 * lies in the two equations that initProductionAttributeDefinitions installs into the shared
 * synthesizedAttributes array: kindrep yields a star kind and freeVariables yields the empty list.
 * Prodleton rebuilds the node from an AST after checking the result type, zero children and no
 * annotations, and Factory builds it while ignoring its inputs.
 */
package silver.compiler.definition.type;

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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

// top @ 
public final class PintType extends NType {
	/**
	 * All child tables have length zero because the production has no children; any
	 * getChild*Attributes or getChildTransDecSites lookup with a key throws an index exception.
	 */
	public final static String[] childTypes = {};
	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_intType;
	public final static String[] occurs_local = new String[num_local_attrs];
	public final static Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public final static Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public final static Lazy[][] childInheritedAttributes = new Lazy[0][];
	public final static Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
	public final static Lazy[][] childTransDecSites = new Lazy[0][];
	public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
	public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
	public final static boolean[] localIsForward = new boolean[num_local_attrs];
	public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public final static Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public final static Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Empty, which matches the zero children.
	 */
	public final static int[] childInhContextTypeVars = {};
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
  }
	
	
	/**
	 * Only isUnique reaches the superclass.
	 */
	public PintType(final NOriginInfo origin, final boolean isUnique) {
		// origin is accepted for constructor symmetry but not kept.
		super(isUnique);
	}
	public PintType(final NOriginInfo origin) {
		this(origin, false);
	}
	/** Constructs a non-terminal PintType with the given children. */
	public PintType(final boolean isUnique) {
		this(null, isUnique);
	}
	/** Constructs a non-terminal PintType with the given children. */
	public PintType() {
		this(null);
	}
	
	@Override
	public Object getChild(final int index) {
		// The switch has no cases, so every index returns null.
		switch (index) {
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		}
		return null;
	}
	
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		}
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		// Always 0, which matches the empty childTypes array.
		return 0;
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
	
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// With no children there is nothing to undecorate, so the node returns itself instead of a
		// copy.
		return this;
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError ("Production silver:compiler:definition:type:intType erroneously claimed to forward");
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
		return "silver:compiler:definition:type:intType";
	}
	@Override
	public final TypeRep getType() {
		// No unification is needed because there are no children to check; the type is always
		// Type.
		return new BaseTypeRep("silver:compiler:definition:type:Type");
	}
	
	public static final RTTIManager.Prodleton<PintType> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PintType> {
		public Prodleton() {
			super();
		}
		@Override
		public PintType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);

			{
				final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
				if (!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + 
						", but found " + givenType.toString() + 
						" production silver:compiler:definition:type:intType AST.");
				}
			}

			// Any child AST is rejected; with one child, for example, the message reads "expected
			// 0 child(ren), but got 1.".
			if (childASTs.length != 0) {
				throw new SilverError("Production silver:compiler:definition:type:intType expected 0 child(ren), but got " + childASTs.length + ".");
			}
			{
				final String[] expectedAnnotationNames = {};
				// Only an empty annotationNames array matches the empty expected list.
				if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:compiler:definition:type:intType expected " + 
						Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + 
						Util.namesToString(annotationNames, "none") + ".");
				}
			}
			// A new non-unique node is built on every call, with no origin taken from origAST.
			final PintType result = new PintType();
			return result;
		}
		@Override
		public PintType constructDirect(final Object[] children, final Object[] annotations) {
			// children and annotations are not read, so any arrays, including empty ones, give the
			// same result.
			int counter = 0;
			counter = 0;

			final PintType result = new PintType();
			return result;
		}
		@Override
		public String getName() {
			return "silver:compiler:definition:type:intType";
		}
		@Override
		public RTTIManager.Nonterminalton<NType> getNonterminalton() {
			return NType.nonterminalton;
		}

		private final static String typeUnparse = "top::Type ::= ";
		@Override
		public String getTypeUnparse() {
			return typeUnparse;
		}
		@Override
		public int getChildCount() {
			return 0;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}

		// Inherited accesses
		public String[] getOccursInh() {
			return occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		
		@Override
	    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
  @Override
	public RTTIManager.Prodleton<PintType> getProdleton() {
		return prodleton;
	}
	
	/**
	 * Installs the two synthesized-attribute equations into the static table shared by every
	 * PintType; until it runs, both lookups return null.
	 */
	static void initProductionAttributeDefinitions() {
		// top :: Type, 
		// intType.kindrep
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				// Each evaluation builds a new star-kind node.
				return new PstarKind(false);
			}

		};
		
		// top :: Type, 
		// intType.freeVariables
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				// An int type has no type variables, so freeVariables is always the shared empty
				// list.
				return ConsCell.nil;
			}

		};
		
	}
	
	public static final NodeFactory<NType> factory = new Factory();
	public static final class Factory extends NodeFactory<NType> {
		public Factory() {
			super();
		}
		@Override
		public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// All arguments are ignored, so each call returns a new node with no children.
			return new PintType();
		}
		@Override
		public final AppTypeRep getType() {
			// A zero-parameter function type with no named parameters that yields Type, which
			// matches getChildCount and getAnnoCount both being 0.
			return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:intType";
		}
	}
	
}
