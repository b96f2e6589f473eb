/*
 * Builds and describes the empty ProdNameList node, which has no children, never forwards and
 * carries only a location annotation. Static tables, indexed by attribute numbers taken from Init,
 * hold the attribute definitions that all instances share. initProductionAttributeDefinitions
 * fills two synthesized slots: unparse yields an empty string and names yields an empty list. It
 * must run before either attribute is demanded. Instances come from the constructors, from
 * Factory.invoke, or from Prodleton.reify and constructDirect, and reify checks the AST's shape
 * first.
 */
package silver.compiler.extension.autoattr;

import silver.core.NAST;
import silver.core.NOriginInfo;

// top::ProdNameList ::=
public final class PprodNameListNil extends NProdNameList {


	// Constructor
	public PprodNameListNil(NOriginInfo origin, boolean isUniqueInvocation, Object location) {
		// The origin argument is dropped here, so only isUniqueInvocation and location reach the
		// superclass.
		super(isUniqueInvocation, location);
	}
	public PprodNameListNil(NOriginInfo origin, Object location) {
		// Defaults isUniqueInvocation to false.
		this(origin, false, location);
	}
	public PprodNameListNil(boolean isUniqueInvocation, Object location) {
		this(null, isUniqueInvocation, location);
	}
	public PprodNameListNil(Object location) {
		// Passes through the other constructors with a null origin and isUniqueInvocation false.
		this(null, location);
	}


	/**
	 * Zero length because there are no children; the child tables below are empty too, so any
	 * child key given to their getters throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] childTypes = new String[0];

	/**
	 * Every local table below is sized by this count from Init, so getNumberOfLocalAttrs always
	 * matches the table lengths.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_prodNameListNil;
	public static final String[] occurs_local = new String[num_local_attrs];

	// Forward Reference
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProdNameList.num_inh_attrs];

	/**
	 * Sized by the nonterminal's synthesized count. Only the slots set in
	 * initProductionAttributeDefinitions are non-null, so getSynthesized returns null for every
	 * other index.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProdNameList.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[0][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[0][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[0];
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * No case exists, so every index falls to default and returns null.
	 */
	public Object getChild(int index) {
		switch (index) {
		default: return null;
		}
	}

	public Object getChildLazy(int index) {
		switch (index) {
		default: return null;
		}
	}

	public common.Lazy getChildDecSite(int index) {
		switch (index) {
		default: return null;
		}
	}

	public final  int getNumberOfChildren() {
		return 0;
	}

	public common.Lazy getSynthesized(int index) {
		return synthesizedAttributes[index];
	}

	public final  common.Lazy[] getLocalInheritedAttributes(int key) {
		return (common.Lazy[]) localInheritedAttributes[key];
	}

	/**
	 * childInheritedAttributes has length zero, so every key is out of range here.
	 */
	public final  common.Lazy[] getChildInheritedAttributes(int key) {
		return (common.Lazy[]) childInheritedAttributes[key];
	}

	public final  common.Lazy[][] getLocalTransInheritedAttributes(int key) {
		return (common.Lazy[][]) localTransInheritedAttributes[key];
	}

	public final  common.Lazy[][] getChildTransInheritedAttributes(int key) {
		return (common.Lazy[][]) childTransInheritedAttributes[key];
	}

	public final  common.Lazy[] getLocalTransDecSites(int key) {
		return (common.Lazy[]) localTransDecSites[key];
	}

	public final  common.Lazy[] getChildTransDecSites(int key) {
		return (common.Lazy[]) childTransDecSites[key];
	}

	public common.Node evalUndecorate(common.DecoratedNode context) {
		// Undecorating yields this same node; the context is not consulted.
		return this;
	}

	/**
	 * Returning false means evalForward should not be called; if it is, it throws
	 * SilverInternalError.
	 */
	public boolean hasForward() {
		return false;
	}

	public common.Node evalForward(common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:autoattr:prodNameListNil erroneously claimed to forward");
	}

	public common.Lazy getForwardInheritedAttributes(int index) {
		return forwardInheritedAttributes[index];
	}

	public common.Lazy getLocal(int key) {
		return localAttributes[key];
	}

	public common.Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}

	public boolean getLocalIsForward(int key) {
		return localIsForward[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	public final String getName() {
		return "silver:compiler:extension:autoattr:prodNameListNil";
	}

	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList");
	}

	static void initProductionAttributeDefinitions() {
		// unparse: an empty StringCatter, since the list holds no names.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList] = new common.Lazy() {
				public final  Object eval(final common.DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					return new common.StringCatter("");
				}
			};
		// names: ConsCell.nil, the empty list.
		synthesizedAttributes[Init.silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList] = new common.Lazy() {
				public final  Object eval(final common.DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					return common.ConsCell.nil;
				}
			};
	}

	/**
	 * A single shared instance, also returned by getProdleton.
	 */
	public static final common.RTTIManager.Prodleton<PprodNameListNil> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PprodNameListNil> {
		public PprodNameListNil reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType,
				NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			// The assertion is checked only when Java assertions are enabled.
			assert (annotationNames.length == annotationASTs.length);

			int locationIndex = 0;

			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList");
			// resultType must unify with ProdNameList, otherwise a SilverError names both types.
			if (!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:prodNameListNil AST.");

			// Any child AST is rejected, because this production takes none.
			if (childASTs.length != 0)
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:prodNameListNil expected 0 child(ren), but got " + childASTs.length +  ".");

			String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals needs exactly one name, silver:core:location, so an empty
			// annotationNames array or an extra annotation fails here.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:prodNameListNil expected " +
					common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
					common.Util.namesToString(annotationNames, "none") + ".");

			Object location = null;
			try {
				// A failure while reifying the location is rethrown with the production and
				// annotation names attached.
				location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException trace) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:prodNameListNil", "silver:core:location", trace);
			}

			return new PprodNameListNil(location);
		}

		public PprodNameListNil constructDirect(Object[] children, Object[] annos) {
			// counter stays at 0, so annos[0] is read as the location; children are ignored.
			int counter = 0;

			counter = 0;
			Object location = annos[counter];
			counter++;

			return new PprodNameListNil(location);
		}

		public String getName() {
			return "silver:compiler:extension:autoattr:prodNameListNil";
		}

		public common.RTTIManager.Nonterminalton<NProdNameList> getNonterminalton() {
			return NProdNameList.nonterminalton;
		}

		public String getTypeUnparse() {
			return "top::ProdNameList ::= ";
		}

		public int getChildCount() {
			return 0;
		}

		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		public String[] getChildTypes() {
			return childTypes;
		}

		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}

	public common.RTTIManager.Prodleton<PprodNameListNil> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NProdNameList> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NProdNameList> {
		public final  NProdNameList invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// annotations[0] is taken as the location; originCtx and children are ignored.
			return new PprodNameListNil(annotations[0]);
		}

		public final  common.AppTypeRep getType() {
			// The type is a function with zero positional arguments and one named argument,
			// location of type Location, returning ProdNameList.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {"location"}), new common.BaseTypeRep("silver:core:Location")) , new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"));
		}

		public final  String toString() {
			return "silver:compiler:extension:autoattr:prodNameListNil";
		}
	}
}
