/*
 * Defines one production of the OccursDclInfo nonterminal. It has three children (a string, a Type
 * and an InstDclInfo) and two annotations (sourceGrammar and sourceLocation). Each instance stores
 * only its children, which may be unevaluated; all attribute equations sit in static arrays
 * indexed by attribute ids and shared by every instance. initProductionAttributeDefinitions fills
 * four synthesized equations. Three of them derive their values from the baseDcl child's
 * typeScheme; the fourth is a constant. The nested Prodleton rebuilds a node from a reflected AST,
 * and Factory builds one from positional argument arrays.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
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

import java.util.Arrays;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PconstraintType;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Attribute lookups go through the static tables below, so any per-node state is limited to the
 * three child fields and the inherited annotation fields.
 */
public final class PannoSuperDcl extends NOccursDclInfo {

	/**
	 * These indices are shared by getChild, getChildLazy and the equations that call
	 * context.childDecorated, childAsIs or childUndecoratedLazy.
	 */
	public static final int i_fnat = 0;
	public static final int i_atty = 1;
	public static final int i_baseDcl = 2;
	/**
	 * Entry 0 is null for the String child; entries 1 and 2 name the nonterminal types of the
	 * other two children.
	 */
	public static final String[] childTypes = new String[] { null, "silver:compiler:definition:type:Type", "silver:compiler:definition:env:InstDclInfo" };
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_annoSuperDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, indexed by child position, but only rows 1 and 2 are allocated below. Row
	 * 0 stays null, so getChildInheritedAttributes(0) returns null for the String child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
	}
	static {
		childInheritedAttributes[2] = new Lazy[NInstDclInfo.num_inh_attrs];
	}
	/**
	 * Indexed first by child position, then by a synthesized attribute id of that child's
	 * nonterminal; as above, row 0 is left null.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	static {
		childTransInheritedAttributes[1] = new Lazy[NType.num_syn_attrs][];
	}
	static {
		childTransInheritedAttributes[2] = new Lazy[NInstDclInfo.num_syn_attrs][];
	}
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	static {
		childTransDecSites[1] = new Lazy[NType.num_syn_attrs];
	}
	static {
		childTransDecSites[2] = new Lazy[NInstDclInfo.num_syn_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, each set to -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either an unevaluated thunk or, after the first getChild_fnat call, the forced value
	 * itself.
	 */
	private Object child_fnat;

	private Object child_atty;

	private Object child_baseDcl;

	/**
	 * Stores the children unevaluated and passes isUniqueInvocation and the two annotations to the
	 * superclass.
	 */
	public PannoSuperDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fnat, final Object c_atty, final Object c_baseDcl, final Object sourceGrammar,
			final Object sourceLocation) {
		super(isUniqueInvocation, sourceGrammar, sourceLocation);
		this.child_fnat = c_fnat;
		this.child_atty = c_atty;
		this.child_baseDcl = c_baseDcl;
	}

	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PannoSuperDcl(final NOriginInfo origin, final Object c_fnat, final Object c_atty, final Object c_baseDcl, final Object sourceGrammar, final Object sourceLocation) {
		this(origin, false, c_fnat, c_atty, c_baseDcl, sourceGrammar, sourceLocation);
	}

	/**
	 * Defaults origin to null.
	 */
	public PannoSuperDcl(final boolean isUniqueInvocation, final Object c_fnat, final Object c_atty, final Object c_baseDcl, final Object sourceGrammar, final Object sourceLocation) {
		this(null, isUniqueInvocation, c_fnat, c_atty, c_baseDcl, sourceGrammar, sourceLocation);
	}

	/**
	 * Defaults origin to null and isUniqueInvocation to false.
	 */
	public PannoSuperDcl(final Object c_fnat, final Object c_atty, final Object c_baseDcl, final Object sourceGrammar, final Object sourceLocation) {
		this(null, c_fnat, c_atty, c_baseDcl, sourceGrammar, sourceLocation);
	}

	/**
	 * Util.demand forces the stored value, and writing it back means later calls skip evaluation.
	 * If the child does not evaluate to a StringCatter, the cast throws ClassCastException.
	 */
	public final StringCatter getChild_fnat() {
		final StringCatter result = (StringCatter) Util.demand(this.child_fnat);
		this.child_fnat = result;
		return result;
	}

	public final NType getChild_atty() {
		final NType result = (NType) Util.demand(this.child_atty);
		this.child_atty = result;
		return result;
	}

	public final NInstDclInfo getChild_baseDcl() {
		final NInstDclInfo result = (NInstDclInfo) Util.demand(this.child_baseDcl);
		this.child_baseDcl = result;
		return result;
	}

	/**
	 * Forces the requested child through its getter. Any index outside 0 to 2 yields null rather
	 * than an exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return this.getChild_fnat();
		case 1:
			return this.getChild_atty();
		case 2:
			return this.getChild_baseDcl();
		default:
			return null;
		}
	}

	/**
	 * Returns the raw field without forcing it. This is a thunk or an already cached value,
	 * depending on whether getChild ran first.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return this.child_fnat;
		case 1:
			return this.child_atty;
		case 2:
			return this.child_baseDcl;
		default:
			return null;
		}
	}

	/**
	 * No child of this production has a decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	/**
	 * Entries not assigned in initProductionAttributeDefinitions are null, so a lookup before that
	 * method runs also yields null.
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
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	/**
	 * Builds a fresh node from the undecorated forms of atty and baseDcl. fnat is reused directly
	 * because the String child is never decorated. The annotations are copied across, but origin
	 * and isUniqueInvocation fall back to their defaults.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PannoSuperDcl(this.child_fnat, context.childUndecoratedLazy(i_atty), context.childUndecoratedLazy(i_baseDcl),
				anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * hasForward returns false, so reaching this method means the caller ignored that answer; it
	 * always throws.
	 */
	@Override
	public Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:annoSuperDcl erroneously claimed to forward");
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
		return "silver:compiler:definition:env:annoSuperDcl";
	}

	/**
	 * Forces each child in turn and checks that its runtime type unifies with the declared type.
	 * The first mismatch is raised as SilverInternalError and wrapped in a TraceException naming
	 * that child. For example, a baseDcl that evaluates to a Type fails at the third check, after
	 * fnat and atty have passed.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fnat()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'fnat' of production 'silver:compiler:definition:env:annoSuperDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_atty()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'atty' of production 'silver:compiler:definition:env:annoSuperDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"), Reflection.getType(this.getChild_baseDcl()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'baseDcl' of production 'silver:compiler:definition:env:annoSuperDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
	}

	/**
	 * Until this runs, decorated nodes of this production have no equations for fullName,
	 * attrOccurring, isAnnotation or typeScheme.
	 */
	static void initProductionAttributeDefinitions() {
		// fullName follows a chain: decorate the baseDcl child and read its typeScheme, decorate
		// that with no inherited attributes and read typerep, then decorate the result and read
		// typeName. Each step forces the one before it.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((Decorable) ((Decorable) context.childDecorated(i_baseDcl).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo))
						.decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(
								silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)).decorate(context,
						(Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
			}
		};
		// Returns fnat exactly as stored, possibly still unevaluated, so reading attrOccurring
		// does not force the child.
		synthesizedAttributes[Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_fnat);
			}
		};
		// This production always reports itself as an annotation occurrence.
		synthesizedAttributes[Init.silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return true;
			}
		};
		// The first two arguments are thunks, so baseDcl's typeScheme is decorated only when
		// boundVars or contexts of the result is read. The type argument is atty in undecorated
		// form, also taken lazily.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new PconstraintType(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						return ((Decorable) context.childDecorated(i_baseDcl).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo))
								.decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(
										silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						return ((Decorable) context.childDecorated(i_baseDcl).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo))
								.decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(
										silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType);
					}
				}), Thunk.transformUndecorate(context.childDecoratedLazy(i_atty)));
			}
		};
	}

	/**
	 * Reflection hook that lets the runtime rebuild this production from an AST or from plain
	 * argument arrays.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PannoSuperDcl> {

		/**
		 * Checks run before any child is reified: the requested result type must unify with
		 * OccursDclInfo, there must be exactly three children, and the annotation names must
		 * match. Arrays.equals makes both order and count matter, so sourceLocation listed before
		 * sourceGrammar is rejected.
		 */
		@Override
		public PannoSuperDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames,
				final NAST[] annotationASTs) {
			// Active only when Java assertions are enabled; otherwise a length mismatch shows up
			// later as an index error or is ignored.
			assert annotationNames.length == annotationASTs.length;
			// These fixed positions hold only because the names were just checked to equal
			// expectedAnnotationNames in this order.
			final int sourceGrammarIndex = 0;
			final int sourceLocationIndex = 1;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString()
						+ " production silver:compiler:definition:env:annoSuperDcl AST.");
			}
			if (childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:env:annoSuperDcl expected " + 3 + " child(ren), but got " + childASTs.length
						+ ".");
			}
			final String[] expectedAnnotationNames = { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:env:annoSuperDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no")
						+ " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_fnat = null;
			try {
				c_fnat = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				// The failure records the production name, the child name, the child count and
				// this child's index, so a nested error can be traced to its position.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:annoSuperDcl", "fnat", 3, 0, e);
			}
			Object c_atty = null;
			try {
				c_atty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:annoSuperDcl", "atty", 3, 1, e);
			}
			Object c_baseDcl = null;
			try {
				c_baseDcl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"), childASTs[2]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:annoSuperDcl", "baseDcl", 3, 2, e);
			}
			Object sourceGrammar = null;
			try {
				sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:annoSuperDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object sourceLocation = null;
			try {
				sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[sourceLocationIndex]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:annoSuperDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			final PannoSuperDcl result = new PannoSuperDcl(c_fnat, c_atty, c_baseDcl, sourceGrammar, sourceLocation);
			return result;
		}

		/**
		 * Reads children strictly by position: children[0..2] become fnat, atty and baseDcl. The
		 * counter is then reset so annotations[0] is sourceGrammar and annotations[1] is
		 * sourceLocation. Shorter arrays throw ArrayIndexOutOfBoundsException, and extra entries
		 * are ignored.
		 */
		@Override
		public PannoSuperDcl constructDirect(final Object[] children, final Object[] annotations) {
			int counter = 0;
			final Object c_fnat;
			final Object c_atty;
			final Object c_baseDcl;
			final Object sourceGrammar;
			final Object sourceLocation;
			c_fnat = children[counter];
			counter++;
			c_atty = children[counter];
			counter++;
			c_baseDcl = children[counter];
			counter++;
			counter = 0;
			sourceGrammar = annotations[counter];
			counter++;
			sourceLocation = annotations[counter];
			counter++;
			;

			final PannoSuperDcl result = new PannoSuperDcl(c_fnat, c_atty, c_baseDcl, sourceGrammar, sourceLocation);
			return result;
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:annoSuperDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NOccursDclInfo> getNonterminalton() {
			return NOccursDclInfo.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::OccursDclInfo ::= fnat::String atty::Type baseDcl::InstDclInfo ";
		}

		@Override
		public int getChildCount() {
			return 3;
		}

		@Override
		public int getAnnoCount() {
			return 2;
		}

		/**
		 * Exposes the inherited occurs_inh table without copying it.
		 */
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
	public RTTIManager.Prodleton<PannoSuperDcl> getProdleton() {
		return prodleton;
	}

	/**
	 * A single shared instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PannoSuperDcl> prodleton = new Prodleton();

	public static final NodeFactory<NOccursDclInfo> factory = new Factory();

	/**
	 * Builds nodes from positional arrays for callers that hold only a NodeFactory; originCtx is
	 * not used.
	 */
	public static final class Factory extends NodeFactory<NOccursDclInfo> {

		@Override
		public final NOccursDclInfo invoke(final OriginContext originCtx, final Object[] ch, final Object[] an) {
			// Positions match constructDirect: three children, then sourceGrammar and
			// sourceLocation.
			return new PannoSuperDcl(ch[0], ch[1], ch[2], an[0], an[1]);
		}

		/**
		 * Describes a curried function type. A function of three positional parameters, with
		 * sourceGrammar and sourceLocation as named parameters, is applied in turn to String,
		 * Type, InstDclInfo, String and Location, with OccursDclInfo as the outermost result.
		 */
		@Override
		public final AppTypeRep getType() {
			return new common.AppTypeRep(
					new common.AppTypeRep(
							new common.AppTypeRep(
									new common.AppTypeRep(
											new common.AppTypeRep(
													new common.AppTypeRep(
															new common.FunctionTypeRep(3, new String[] { "sourceGrammar", "sourceLocation" }),
															new common.BaseTypeRep("String")),
													new common.BaseTypeRep("silver:compiler:definition:type:Type")),
											new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo")),
									new common.BaseTypeRep("String")),
							new common.BaseTypeRep("silver:core:Location")),
					new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:env:annoSuperDcl";
		}
	}
}
