/*
 * Implements the BracketedOptTypeExprs production with no children and only a location annotation.
 * Its attributes come from static Lazy tables: initProductionAttributeDefinitions installs five
 * constant or pass-through synthesized equations, and getSynthesized reads them by index.
 * Decorating never forwards, and evalUndecorate rebuilds the node from its location alone. The
 * Prodleton checks the result type, the child count and the annotation names before it rebuilds a
 * node from an AST, and the Factory builds one directly from an annotation array.
 */
package silver.compiler.definition.type.syntax;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * No type parameter list at all.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PbotlNone extends NBracketedOptTypeExprs {
	// There are no children, so every per-child table has length 0 and any child index into them
	// throws.
	public static final String[] childTypes = {};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_botlNone;
	public static final String[] occurs_local = new String[num_local_attrs];
	// Sized by the nonterminal's inherited-attribute count and read by
	// getForwardInheritedAttributes.
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
	public static final Lazy[][] childTransDecSites = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {};
	// Both the local tables and this array are sized by this production's local count from Init.
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
	}


	// The origin argument is accepted but not stored. Only the uniqueness flag and the location
	// reach the base class.
	public PbotlNone(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
	}

	// The other three constructors all chain to the first, using false for uniqueness and null for
	// origin where those are not given.
	public PbotlNone(final silver.core.NOriginInfo origin, final Object a_silver_core_location) {
		this(origin, false, a_silver_core_location);
	}

	public PbotlNone(final boolean isUniqueInvocation, final Object a_silver_core_location) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, a_silver_core_location);
	}

	public PbotlNone(final Object a_silver_core_location) {
		this((silver.core.NOriginInfo)null, false, a_silver_core_location);
	}

	@Override
	public Object getChild(final int index) {
		// With no children, every index, including 0, returns null.
		switch(index) {
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 0;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// The entries are set by initProductionAttributeDefinitions. Any index it does not set
		// returns null here.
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

	// The location is read from the context's node through the nonterminal base cast, so its lazy
	// value is demanded at this point.
	@Override
	public common.Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node from the undecorated children, dropping the origin.
		return new PbotlNone(((NBracketedOptTypeExprs)context.getNode()).getAnno_silver_core_location());
	}

	@Override
	public boolean hasForward() {
		// Because this returns false, evalForward is not expected to be reached, and it throws
		// SilverInternalError if it is.
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:botlNone erroneously claimed to forward");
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
		return "silver:compiler:definition:type:syntax:botlNone";
	}

	@Override
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs");
	}

	// Fills five slots of the static synthesized table. Until this runs, getSynthesized returns
	// null for those attributes.
	static void initProductionAttributeDefinitions() {
		// With no bracket list there is nothing to print, so the unparse is the empty string.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new common.StringCatter("");
			}
		};
		// There are no type expressions, so types is the empty list.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		};
		// No type arguments, so none of them is a "_" placeholder.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Integer.valueOf(0);
			}
		};
		// With no type arguments there are no free type variables.
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		};
		// No type variables are bound: the env is the one the brackets start from.
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
			}
		};
	}

	// Rebuilds PbotlNone from an AST after checking its shape, and exposes the production's static
	// metadata.
	public static final class Prodleton extends common.RTTIManager.Prodleton<PbotlNone> {
		@Override
		public PbotlNone reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled. Otherwise mismatched lengths
			// show up later at the annotationASTs access.
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs");
			// unify must succeed against BracketedOptTypeExprs. Any other expected result type
			// raises SilverError.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:botlNone AST.");
			}
			// Any child AST at all is rejected.
			if(childASTs.length != 0) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:botlNone expected 0 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals needs exactly one name, "silver:core:location", so an empty annotation
			// list or any extra name fails here.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:botlNone expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object a_silver_core_location = null;
			try {
				// A failure while reifying the location is rethrown with both the production name
				// and the annotation name attached.
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:botlNone", "silver:core:location", e);
			}
			return new PbotlNone(a_silver_core_location);
		}

		@Override
		public PbotlNone constructDirect(final Object[] children, final Object[] annos) {
			// The children array is ignored, and annos[0] must hold the location.
			return new PbotlNone(annos[0]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:syntax:botlNone";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NBracketedOptTypeExprs> getNonterminalton() {
			return NBracketedOptTypeExprs.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::BracketedOptTypeExprs ::= ";
		}

		@Override
		public int getChildCount() {
			return 0;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override
	public common.RTTIManager.Prodleton<PbotlNone> getProdleton() {
		return prodleton;
	}

	// One Prodleton instance, shared by all nodes and returned by getProdleton.
	public static final common.RTTIManager.Prodleton<PbotlNone> prodleton = new Prodleton();

	public static final class Factory extends common.NodeFactory<NBracketedOptTypeExprs> {
		@Override
		public final NBracketedOptTypeExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only annotations[0] is used, and children is ignored.
			return new PbotlNone(annotations[0]);
		}
		@Override
		public final common.TypeRep getType() {
			// The type has zero positional arguments and one named argument, location, of type
			// Location, and it yields BracketedOptTypeExprs.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(0, new String[]{"location"}), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:syntax:botlNone";
		}
	}
	public static final common.NodeFactory<NBracketedOptTypeExprs> factory = new Factory();
}
