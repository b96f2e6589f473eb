/*
 * Represents the escapedAtPart production of DclCommentPart: a node whose only child is an
 * EscapedAt_t token, shown as '@@' in getTypeUnparse, plus a location annotation. The one
 * equation, installed into the static synthesized table by initProductionAttributeDefinitions,
 * makes body the single character "@". An escaped '@@' in comment text therefore contributes one
 * at sign to the body. All instances share the static attribute tables. Nodes are built by the
 * constructors, by the Prodleton from an AST, or by the Factory when the production is applied as
 * a function.
 */
package silver.compiler.extension.doc.core.doclang;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PescapedAtPart extends NDclCommentPart {

	/**
	 * Position of the EscapedAt_t child, used by the index switches below.
	 */
	public static final int i__G_0 = 0;
	/**
	 * Length 1 for the single child; its one entry is null.
	 */
	public static final String[] childTypes = { null };

	/**
	 * Sizes all the per-local arrays that follow.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_escapedAtPart;

	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Static, so every escapedAtPart node reads the same equations. Sized by the inherited and
	 * synthesized counts of the nonterminal.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot for the one child; inner arrays are left unallocated.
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

	public static final int[] childInhContextTypeVars = { -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	
	// Child values
	private Object child;

	// Constructor
	public PescapedAtPart(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child, final Object a_silver_core_location) {

		// Location and the uniqueness flag are handed to NDclCommentPart; the child is kept
		// unevaluated.
		super(isUniqueInvocation, a_silver_core_location);
		this.child = child;
}


	/**
	 * Convenience constructors that fill in false for isUniqueInvocation and null for origin.
	 */
	public PescapedAtPart(final NOriginInfo origin, final Object child, final Object a_silver_core_location) {
		this(origin, false, child, a_silver_core_location);
	}
	// Make Unique Invocation
	public PescapedAtPart(final boolean isUniqueInvocation, final Object child, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, child, a_silver_core_location);
	}
	public PescapedAtPart(final Object child, final Object a_silver_core_location) {
		this(null, child, a_silver_core_location);
	}

	/**
	 * Forces the child and caches it in the field, so repeated calls evaluate the token only once.
	 */
	public final TEscapedAt_t getChild__G_0() {
		TEscapedAt_t result = (TEscapedAt_t) Util.demand(child);
		child = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Out-of-range indices return null instead of throwing.
		switch(index) {
			case 0: return getChild__G_0();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Unlike getChild, this returns the stored value without forcing it.
			case 0: return child;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// With no cases in the switch, the result is null for every index.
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

	
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	/**
	 * Never forwards; evalForward raises SilverInternalError if called anyway.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:escapedAtPart erroneously claimed to forward");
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
		return "silver:compiler:extension:doc:core:doclang:escapedAtPart";
	}

	/**
	 * Demands the child and requires its type to unify with EscapedAt_t. A mismatch throws, and a
	 * SilverException is wrapped in a TraceException naming child _G_0. On success the result is
	 * DclCommentPart.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify( new BaseTypeRep("silver:compiler:extension:doc:core:doclang:EscapedAt_t"),
				Reflection.getType(getChild__G_0())	)) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:doc:core:doclang:escapedAtPart'", e);
		}

		return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart");
	}

	/**
	 * Installs the equations into the shared table; instances read them through getSynthesized, so
	 * this must run before attributes are demanded.
	 */
	static void initProductionAttributeDefinitions() {

		synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The '@@' escape yields one "@" in the body.
				return new StringCatter("@");
			}
		};

		}

	public static final RTTIManager.Prodleton<PescapedAtPart> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PescapedAtPart> {
		// Top level reification
		@Override
		public PescapedAtPart reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks, in order: resultType must unify with DclCommentPart, there must be exactly
			// one child AST, and the annotation names must equal ["silver:core:location"] exactly.
			// Any mismatch raises a SilverError that describes what was expected.
			assert(annotationNames.length == annotationASTs.length);

			final int locationIndex = 0;

			// Type checking.
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart");
			if(!TypeRep.unify(resultType, givenType)) {
				// FAILURE, so construct a useful bug report.
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:escapedAtPart AST.");
			}

			// AST decon
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:escapedAtPart expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:escapedAtPart expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// Reification of children
			Object child = null;
			Object a_silver_core_location;

			// Construct child _G_0
			try {
				// Reifies the child at EscapedAt_t; failures become ChildReifyTraceException for
				// child _G_0, position 0 of 1.
				child = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:EscapedAt_t"), childASTs[0]);
				a_silver_core_location = null;
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:escapedAtPart", "_G_0", 1, 0, e);
			}
			// Reification of annotations
			// Construct annotation silver:core:location
			try {
				// Reifies the location at type Location; a failure is wrapped in
				// AnnotationReifyTraceException.
				a_silver_core_location = Reflection.
					reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:escapedAtPart", "silver:core:location", e);
			}
			return new PescapedAtPart(child, a_silver_core_location);
		}

		// Direct construction without reflection
		@Override
		public PescapedAtPart constructDirect(final Object[] children, final Object[] annos) {
			// counter is reset before the annotation read because children and annos are separate
			// arrays, each read from index 0.
			int counter = 0;
			Object child = children[counter];
			counter++;
			counter = 0;
			Object a_silver_core_location = annos[counter];
			counter++;
			return new PescapedAtPart(child, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:escapedAtPart";
		}

		@Override
		public RTTIManager.Nonterminalton<NDclCommentPart> getNonterminalton() {
			return NDclCommentPart.nonterminalton;
		}


		@Override
		public String getTypeUnparse() {
			// Signature text: one '@@' terminal producing a DclCommentPart.
			return "top::DclCommentPart ::= '@@' ";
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
			return PescapedAtPart.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PescapedAtPart.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PescapedAtPart.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PescapedAtPart> getProdleton() {
		return prodleton;
	}

  /**
   * Factory used when the production is called as a function.
   */
  public static final NodeFactory<NDclCommentPart> factory = new Factory();

	public static final class Factory extends NodeFactory<NDclCommentPart> {
		@Override
		public final NDclCommentPart invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses the first child and first annotation; originCtx is ignored.
			return new PescapedAtPart(children[0], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type: FunctionTypeRep(1, ["location"]) applied to EscapedAt_t, then
			// Location, then DclCommentPart.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(
					new FunctionTypeRep(1, new String[]{"location"}),
					new BaseTypeRep("silver:compiler:extension:doc:core:doclang:EscapedAt_t")),
					new BaseTypeRep("silver:core:Location")),
					new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:doclang:escapedAtPart";
		}
	}
}
