/*
 * Defines the typeableSigConstraintDcl production of the InstDclInfo nonterminal, which holds a
 * Type child, a NamedSignature child and the sourceGrammar and sourceLocation annotations.
 * Children are stored as objects that may not be evaluated yet. Each is forced on first access and
 * the result is cached back into its field. Behaviour common to all nodes of this production lives
 * in static Lazy tables indexed by attribute numbers from Init, and
 * initProductionAttributeDefinitions must fill the synthesized entries before they are looked up.
 * Nodes come from the constructors directly, from the Factory's argument arrays, or from the
 * nested Prodleton, which checks an AST and reifies it into a node.
 */
package silver.compiler.definition.env;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PtypeableSigConstraintDcl extends NInstDclInfo {
	/**
	 * Child slot numbers used by getChild, getChildLazy, reify error reporting and the decorated
	 * context's child accessors; ty is slot 0 and ns is slot 1.
	 */
	public static final int i_ty = 0;
	public static final int i_ns = 1;
	/**
	 * Nonterminal names of the children in slot order, handed out by the Prodleton's
	 * getChildTypes.
	 */
	public static final String[] childTypes = new String[] { "silver:compiler:definition:type:Type", "silver:compiler:definition:env:NamedSignature" };
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_typeableSigConstraintDcl;
	public static final String[] occurs_local = new String[PtypeableSigConstraintDcl.num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NInstDclInfo.num_inh_attrs];
	/**
	 * Shared by every instance; entries stay null until initProductionAttributeDefinitions assigns
	 * them, and only fullName and typeScheme are assigned in this class.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NInstDclInfo.num_syn_attrs];
	/**
	 * The outer dimension is the child count, 2; the static block sizes each inner array from that
	 * child's own nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[PtypeableSigConstraintDcl.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PtypeableSigConstraintDcl.num_local_attrs];
	public static final boolean[] localIsForward = new boolean[PtypeableSigConstraintDcl.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PtypeableSigConstraintDcl.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PtypeableSigConstraintDcl.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PtypeableSigConstraintDcl.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[PtypeableSigConstraintDcl.num_local_attrs];

	static {
		// Slot 0 holds a Type, so its inherited table gets NType.num_inh_attrs entries and its
		// translation tables get one entry per NType synthesized attribute; slot 1 does the same
		// with NNamedSignature's counts.
		PtypeableSigConstraintDcl.childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
		PtypeableSigConstraintDcl.childTransInheritedAttributes[0] = new Lazy[NType.num_syn_attrs][];
		PtypeableSigConstraintDcl.childTransDecSites[0] = new Lazy[NType.num_syn_attrs];
		PtypeableSigConstraintDcl.childInheritedAttributes[1] = new Lazy[NNamedSignature.num_inh_attrs];
		PtypeableSigConstraintDcl.childTransInheritedAttributes[1] = new Lazy[NNamedSignature.num_syn_attrs][];
		PtypeableSigConstraintDcl.childTransDecSites[1] = new Lazy[NNamedSignature.num_syn_attrs];
	}
	/**
	 * Each child field starts as whatever the caller passed, possibly a thunk, and its getter
	 * overwrites it with the forced value.
	 */
	private Object ty;
	private Object ns;

	/**
	 * Main constructor, which the others chain into; the annotations and isUniqueInvocation are
	 * handed to the NInstDclInfo constructor.
	 */
	public PtypeableSigConstraintDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object ty,
			final Object ns, final Object sourceGrammar, final Object sourceLocation) {
		super(isUniqueInvocation, sourceGrammar, sourceLocation);
		this.ty = ty;
		this.ns = ns;
	}

	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PtypeableSigConstraintDcl(final NOriginInfo origin, final Object ty, final Object ns,
			final Object sourceGrammar, final Object sourceLocation) {
		this(origin, false, ty, ns, sourceGrammar, sourceLocation);
	}

	/**
	 * Supplies a null origin.
	 */
	public PtypeableSigConstraintDcl(final boolean isUniqueInvocation, final Object ty, final Object ns,
			final Object sourceGrammar, final Object sourceLocation) {
		this(null, isUniqueInvocation, ty, ns, sourceGrammar, sourceLocation);
	}

	/**
	 * Applies both defaults: a null origin and not unique.
	 */
	public PtypeableSigConstraintDcl(final Object ty, final Object ns, final Object sourceGrammar,
			final Object sourceLocation) {
		this(null, ty, ns, sourceGrammar, sourceLocation);
	}

	/**
	 * Forces the stored ty through Util.demand, casts it to NType and writes it back so later
	 * calls skip the evaluation; a value of any other type fails with ClassCastException.
	 */
	public final NType getChild_ty() {
		final NType result = (NType) Util.demand(this.ty);
		this.ty = result;
		return result;
	}

	/**
	 * Same demand-and-cache pattern as getChild_ty, applied to the NamedSignature child.
	 */
	public final NNamedSignature getChild_ns() {
		final NNamedSignature result = (NNamedSignature) Util.demand(this.ns);
		this.ns = result;
		return result;
	}

	/**
	 * Returns forced children; any index other than 0 or 1 yields null rather than an exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case PtypeableSigConstraintDcl.i_ty:
			return this.getChild_ty();
		case PtypeableSigConstraintDcl.i_ns:
			return this.getChild_ns();
		default:
			return null;
		}
	}

	/**
	 * Unlike getChild, this never forces a child: it returns the field as it currently stands,
	 * which is a thunk or a value depending on whether a getter has already run.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case PtypeableSigConstraintDcl.i_ty:
			return this.ty;
		case PtypeableSigConstraintDcl.i_ns:
			return this.ns;
		default:
			return null;
		}
	}

	/**
	 * No child has a decoration site here, so every index yields null.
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
		return 2;
	}

	/**
	 * Reads the shared table by attribute index; an index at or past num_syn_attrs throws
	 * ArrayIndexOutOfBoundsException, and an attribute this production does not define returns
	 * null.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return PtypeableSigConstraintDcl.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PtypeableSigConstraintDcl.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PtypeableSigConstraintDcl.childInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PtypeableSigConstraintDcl.localTransInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PtypeableSigConstraintDcl.childTransInheritedAttributes[key];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return PtypeableSigConstraintDcl.localTransDecSites[key];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return PtypeableSigConstraintDcl.childTransDecSites[key];
	}

	/**
	 * Builds a fresh node from the context's lazily undecorated children plus this node's own
	 * annotation values, keeping the not-unique default.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PtypeableSigConstraintDcl(context.childUndecoratedLazy(i_ty), context.childUndecoratedLazy(i_ns),
				this.anno_silver_compiler_definition_env_sourceGrammar,
				this.anno_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Returns false, so decoration must never reach evalForward, which throws.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError(
				"Production silver:compiler:definition:env:typeableSigConstraintDcl erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PtypeableSigConstraintDcl.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PtypeableSigConstraintDcl.localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return PtypeableSigConstraintDcl.localDecSites[key];
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return PtypeableSigConstraintDcl.localIsForward[key];
	}

	/**
	 * Size of every local-attribute table, fixed by Init's count for this production.
	 */
	@Override
	public final int getNumberOfLocalAttrs() {
		return PtypeableSigConstraintDcl.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PtypeableSigConstraintDcl.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:env:typeableSigConstraintDcl";
	}

	/**
	 * Checks, in child order, that each forced child's runtime type unifies with its declared
	 * nonterminal and wraps any failure in a TraceException naming that child; on success it
	 * returns the production's result type, InstDclInfo. Forcing the children here also caches
	 * them in their fields.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"),
					Reflection.getType(this.getChild_ty()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException(
					"While constructing type of child 'ty' of production 'silver:compiler:definition:env:typeableSigConstraintDcl'",
					e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:NamedSignature"),
					Reflection.getType(this.getChild_ns()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException(
					"While constructing type of child 'ns' of production 'silver:compiler:definition:env:typeableSigConstraintDcl'",
					e);
		}
		return new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
	}

	static void initProductionAttributeDefinitions() {
		// fullName is the constant string "typeable", independent of both children.
		PtypeableSigConstraintDcl.synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter("typeable");
			}
		};
		// typeScheme wraps ty in a monoType node, passing the decorated child through
		// Thunk.transformUndecorate rather than forcing it here.
		PtypeableSigConstraintDcl.synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new PmonoType(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
			}
		};
	}

	/**
	 * Runtime descriptor of the production used for reflection: reify rebuilds a node from an AST
	 * and constructDirect builds one from plain arrays.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PtypeableSigConstraintDcl> {

		@Override
		public PtypeableSigConstraintDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
				final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final int iaSourceGrammar = 0;
			final int iaSourceLocation = 1;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
			// The requested result type must unify with InstDclInfo; otherwise reify reports the
			// mismatch before it inspects any child.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found "
						+ givenType.toString()
						+ " production silver:compiler:definition:env:typeableSigConstraintDcl AST.");
			}
			// Exactly two children are required, and any other count is reported together with the
			// number received.
			if (childASTs.length != 2) {
				throw new SilverError(
						"Production silver:compiler:definition:env:typeableSigConstraintDcl expected 2 child(ren), but got "
								+ childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] { "silver:compiler:definition:env:sourceGrammar",
					"silver:compiler:definition:env:sourceLocation" };
			// Names must match exactly and in this order, which is what lets iaSourceGrammar 0 and
			// iaSourceLocation 1 index annotationASTs; for example, the two names in swapped order
			// fail here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError(
						"Production silver:compiler:definition:env:typeableSigConstraintDcl expected "
								+ Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got "
								+ Util.namesToString(annotationNames, "none") + ".");
			}
			Object ty = null;
			Object ns;
			// Each child and then each annotation is reified against its declared type in turn;
			// the first failure stops reify with a trace exception naming that child or
			// annotation.
			try {
				ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
				ns = null;
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:typeableSigConstraintDcl", "ty",
						childASTs.length, PtypeableSigConstraintDcl.i_ty, e);
			}

			Object sourceGrammar;
			try {
				ns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignature"),
						childASTs[1]);
				sourceGrammar = null;
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:typeableSigConstraintDcl", "ns",
						childASTs.length, PtypeableSigConstraintDcl.i_ns, e);
			}

			Object sourceLocation;
			try {
				sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[iaSourceGrammar]);
				sourceLocation = null;
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:typeableSigConstraintDcl",
						"silver:compiler:definition:env:sourceGrammar", e);
			}
			try {
				sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"),
						annotationASTs[iaSourceLocation]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:typeableSigConstraintDcl",
						"silver:compiler:definition:env:sourceLocation", e);
			}
			return new PtypeableSigConstraintDcl(ty, ns, sourceGrammar, sourceLocation);
		}

		/**
		 * Reads the children as ty then ns and the annotations as sourceGrammar then
		 * sourceLocation, with counter restarting at 0 for the second array. Extra elements are
		 * ignored, and an array that is too short throws ArrayIndexOutOfBoundsException.
		 */
		@Override
		public PtypeableSigConstraintDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object ty = children[counter];
			counter++;
			final Object ns = children[counter];
			counter++;

			counter = 0;
			final Object sourceGrammar = annos[counter];
			counter++;
			final Object sourceLocation = annos[counter];
			counter++;

			return new PtypeableSigConstraintDcl(ty, ns, sourceGrammar, sourceLocation);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:typeableSigConstraintDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() {
			return NInstDclInfo.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Human-readable signature of the production: result first, then the named children.
			return "top::InstDclInfo ::= ty::Type ns::NamedSignature ";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 2;
		}

		public String[] getOccursInh() {
			return PtypeableSigConstraintDcl.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PtypeableSigConstraintDcl.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PtypeableSigConstraintDcl.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PtypeableSigConstraintDcl> getProdleton() {
		return PtypeableSigConstraintDcl.prodleton;
	}

	/**
	 * Single shared descriptor returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PtypeableSigConstraintDcl> prodleton = new Prodleton();

	public static final class Factory extends NodeFactory<NInstDclInfo> {
		public Factory() {
		}

		@Override
		public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] children,
				final Object[] annotations) {
			// Children and annotations are taken by position; originCtx is not passed to the node.
			return new PtypeableSigConstraintDcl(children[0], children[1], annotations[0], annotations[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried function type, read from the inside out: a FunctionTypeRep built with 2 and
			// the two annotation names is applied in turn to Type, NamedSignature, String and
			// Location, and last to the InstDclInfo result.
			return new AppTypeRep(
					new AppTypeRep(
							new AppTypeRep(
									new AppTypeRep(new AppTypeRep(
											new FunctionTypeRep(2,
													new String[] { "sourceGrammar", "sourceLocation" }),
											new BaseTypeRep("silver:compiler:definition:type:Type")),
											new BaseTypeRep("silver:compiler:definition:env:NamedSignature")),
									new BaseTypeRep("String")),
							new BaseTypeRep("silver:core:Location")),
					new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:env:typeableSigConstraintDcl";
		}
	}

	/**
	 * Shared factory instance that builds this production from argument arrays.
	 */
	public static final NodeFactory<NInstDclInfo> factory = new Factory();
}
