/*
 * Represents the emptyDclComment production of DclComment: a node whose single child is an
 * EmptyDclComment_t token, plus a location annotation. Attribute equations are shared by all
 * instances through static Lazy tables indexed by slot numbers from Init.
 * initProductionAttributeDefinitions fills the synthesized table, and the runtime reads it back
 * through getSynthesized and the other lookup overrides. The equations give an empty errors list,
 * an empty body, no upDocConfig entries and doEmit set to false. Nodes come from the constructors,
 * from the Prodleton when an AST is reified, or from the Factory when the production is called as
 * a function.
 */
package silver.compiler.extension.doc.core.doclang;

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
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.extension.doc.core.CAupDocConfig;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

public final class PemptyDclComment extends NDclComment {

	/**
	 * Index of the sole child, matching case 0 in getChild and getChildLazy.
	 */
	public static final int i__G_0 = 0;
	/**
	 * One entry per child, so the array has length 1; its single entry is null.
	 */
	public static final String[] childTypes = { null };

	/**
	 * Local attribute count taken from Init; it sizes every per-local table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_emptyDclComment;

	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are static, so every instance of this production shares one set of attribute
	 * equations. They are sized by the nonterminal's inherited and synthesized attribute counts.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer dimension of 1 gives one slot per child; the inner arrays are not allocated here.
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
	 * One entry per child, like childTypes.
	 */
	public static final int[] childInhContextTypeVars = { -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	
	// Child values
	private Object child;

	// Constructor
	public PemptyDclComment(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child, final Object a_silver_core_location) {

		// The flag and location go to the NDclComment constructor; the child is stored without
		// being evaluated.
		super(isUniqueInvocation, a_silver_core_location);
		this.child = child;
}


	/**
	 * The shorter constructors default isUniqueInvocation to false and origin to null.
	 */
	public PemptyDclComment(final NOriginInfo origin, final Object child, final Object a_silver_core_location) {
		this(origin, false, child, a_silver_core_location);
	}
	// Make Unique Invocation
	public PemptyDclComment(final boolean isUniqueInvocation, final Object child, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, child, a_silver_core_location);
	}
	public PemptyDclComment(final Object child, final Object a_silver_core_location) {
		this(null, child, a_silver_core_location);
	}

	/**
	 * Util.demand forces the stored child. Writing the result back means later calls skip
	 * re-evaluation, and getChildLazy afterwards returns the forced token.
	 */
	public final TEmptyDclComment_t getChild__G_0() {
		TEmptyDclComment_t result = (TEmptyDclComment_t) Util.demand(child);
		child = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 is valid; any other index yields null rather than an exception.
		switch(index) {
			case 0: return getChild__G_0();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the stored value without forcing it, so it may still be unevaluated.
			case 0: return child;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// The switch has no cases, so every index returns null.
		switch(index) {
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
	 * Undecorating returns this same node object.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * hasForward returns false; if this is called anyway, it throws SilverInternalError.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:emptyDclComment erroneously claimed to forward");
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
		return "silver:compiler:extension:doc:core:doclang:emptyDclComment";
	}

	/**
	 * Forces the child and checks that its runtime type unifies with EmptyDclComment_t before
	 * returning DclComment. A failed unification raises SilverInternalError, and a SilverException
	 * from the check is rethrown as a TraceException that names child _G_0.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify( new BaseTypeRep("silver:compiler:extension:doc:core:doclang:EmptyDclComment_t"),
				Reflection.getType(getChild__G_0())	)) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:doc:core:doclang:emptyDclComment'", e);
		}

		return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment");
	}

	/**
	 * Fills the shared synthesized table. It must run before any instance's attributes are
	 * demanded, because getSynthesized only reads the slot.
	 */
	static void initProductionAttributeDefinitions() {

		// The collection attribute object is created only if the slot is still empty, so a
		// CAerrors already placed there is reused rather than replaced. setBase then makes nil the
		// base value.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] =
				new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});


		// body is a plain attribute, so it is assigned directly, overwriting the slot.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new StringCatter("");
			}
		};


		// Same create-if-missing pattern as errors, here with CAupDocConfig and a nil base.
		if (synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] == null) {
			synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] =
				new CAupDocConfig(Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});


		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return false;
			}
		};

		}

	public static final RTTIManager.Prodleton<PemptyDclComment> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PemptyDclComment> {
		// Top level reification
		@Override
		public PemptyDclComment reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Rebuilds a node from AST parts. It first checks that resultType unifies with
			// DclComment. It then requires exactly one child AST and annotation names equal to
			// exactly ["silver:core:location"], in order. Only after that are the child and the
			// annotation reified.
			assert(annotationNames.length == annotationASTs.length);

			final int locationIndex = 0;

			// Type checking.
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment");
			if(!TypeRep.unify(resultType, givenType)) {
				// FAILURE, so construct a useful bug report.
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:emptyDclComment AST.");
			}

			// AST decon
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:emptyDclComment expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:emptyDclComment expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// Reification of children
			Object child = null;
			Object a_silver_core_location;

			// Construct child _G_0
			try {
				// The child is reified at type EmptyDclComment_t. Any failure is rethrown as
				// ChildReifyTraceException for child _G_0, position 0 of 1.
				child = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:EmptyDclComment_t"), childASTs[0]);
				a_silver_core_location = null;
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:emptyDclComment", "_G_0", 1, 0, e);
			}
			// Reification of annotations
			// Construct annotation silver:core:location
			try {
				// annotationASTs[0] lines up with the single annotation name checked above.
				a_silver_core_location = Reflection.
					reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:emptyDclComment", "silver:core:location", e);
			}
			return new PemptyDclComment(child, a_silver_core_location);
		}

		// Direct construction without reflection
		@Override
		public PemptyDclComment constructDirect(final Object[] children, final Object[] annos) {
			// Children and annotations are indexed separately, so counter is reset to 0 before
			// reading annos; each array contributes only its first element.
			int counter = 0;
			Object child = children[counter];
			counter++;
			counter = 0;
			Object a_silver_core_location = annos[counter];
			counter++;
			return new PemptyDclComment(child, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:emptyDclComment";
		}

		@Override
		public RTTIManager.Nonterminalton<NDclComment> getNonterminalton() {
			return NDclComment.nonterminalton;
		}


		@Override
		public String getTypeUnparse() {
			return "top::DclComment ::= EmptyDclComment_t ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			return PemptyDclComment.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PemptyDclComment.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PemptyDclComment.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PemptyDclComment> getProdleton() {
		return prodleton;
	}

  /**
   * Shared factory for calling the production as a function.
   */
  public static final NodeFactory<NDclComment> factory = new Factory();

	public static final class Factory extends NodeFactory<NDclComment> {
		@Override
		public final NDclComment invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes element 0 of the children and annotation arrays; originCtx is not used.
			return new PemptyDclComment(children[0], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// The type is built from FunctionTypeRep(1, ["location"]), applied in turn to
			// EmptyDclComment_t, Location and DclComment. This matches the one child, the location
			// annotation and the result nonterminal.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(
					new FunctionTypeRep(1, new String[]{"location"}),
					new BaseTypeRep("silver:compiler:extension:doc:core:doclang:EmptyDclComment_t")),
					new BaseTypeRep("silver:core:Location")),
					new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:doclang:emptyDclComment";
		}
	}
}
