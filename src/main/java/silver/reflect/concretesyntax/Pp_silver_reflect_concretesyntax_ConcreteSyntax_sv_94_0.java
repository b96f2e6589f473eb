/*
 * Represents one tree node for a production that builds an AST_c from a single Float_t token child
 * and a location annotation. The child is kept lazily in field f and forced on first access
 * through getChild_f, which caches the forced token. Attribute equations live in static arrays
 * shared by every instance and indexed by Init constants; initProductionAttributeDefinitions fills
 * them, and getSynthesized, getLocal and the other getters only read them. The nested Prodleton
 * rebuilds a node from reflected ASTs (reify) or plain arrays (constructDirect), and Factory
 * builds one from children and annotation arrays.
 */
package silver.reflect.concretesyntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

/**
 * Concrete production top::AST_c ::= f::Float_t 
 * 
 */
public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0 extends NAST_c {
	/**
	 * Position of f among the children; the equations pass it to childAsIs, and getChild and
	 * getChildLazy switch on the same value 0.
	 */
	public static final int i_f = 0;
	/**
	 * One slot per child, matching getNumberOfChildren of 1; the slot for f holds null.
	 */
	public static final String[] childTypes = { null };
	/**
	 * Holds the child as given to the constructor, possibly unevaluated; getChild_f overwrites it
	 * with the demanded TFloat_t, so the field is not final.
	 */
	private Object f;
	/**
	 * Sizes every per-local array declared below, so all of them share the same index range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAST_c.num_inh_attrs];

	/**
	 * The origin argument is not stored here; the other three constructors all end in this one,
	 * using null for origin and false for isUniqueInvocation when those are omitted.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object f, final Object location) {
		super(isUniqueInvocation, location);
		this.f = f;
	}

	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0(final NOriginInfo origin, final Object f, final Object location) {
		this(origin, false, f, location);
	}

	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0(final boolean isUniqueInvocation, final Object f, final Object location) {
		this(null, isUniqueInvocation, f, location);
	}

	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0(final Object f, final Object location) {
		this(null, f, location);
	}

	/**
	 * Util.demand forces f if it is still lazy, and storing the result back means later calls skip
	 * the forcing; getChild(0) and getType both go through here, so the cast fails with
	 * ClassCastException if the child is not a TFloat_t.
	 */
	public final TFloat_t getChild_f() {
		final TFloat_t result = (TFloat_t)Util.demand(f);
		this.f = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_f();
			// Any index other than 0, including negative ones, yields null rather than throwing.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns f without forcing it, so the result is the raw constructor argument before
			// getChild_f runs and the cached token after.
			case 0: return f;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			// No child has a decoration site, so every index gives null.
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	public static final int[] childInhContextTypeVars = {-1};

	/**
	 * Shared by all instances and indexed by synthesized attribute number; entries stay null until
	 * initProductionAttributeDefinitions assigns them.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NAST_c.num_syn_attrs];
	/**
	 * Each of these three tables has one row per child, so only key 0 is valid in the child
	 * getters below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];

	@Override
	public Lazy getSynthesized(final int index) {
		return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.synthesizedAttributes[index];
	}

	/**
	 * All local tables are sized by num_local_attrs; if that count is zero, every key passed to
	 * the local getters throws ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.childInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.localTransInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.childTransInheritedAttributes[key];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.localTransDecSites[key];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.childTransDecSites[key];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Returns this same node object unchanged.
		return this;
	}

	@Override
	public boolean hasForward() {
		// Because this reports no forward, callers are expected to check it first; evalForward
		// throws if reached anyway.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0 erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.localDecSites[key];
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.localIsForward[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0";
	}

	@Override
	public final TypeRep getType() {
		// Forces child f and checks that its runtime type unifies with Float_t; any
		// SilverException is rewrapped in a TraceException naming child f, and on success the
		// result is always the AST_c base type.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Float_t" /* Float_t */), Reflection.getType(this.getChild_f()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'f' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0'", e);
		}
		return new BaseTypeRep("silver:reflect:concretesyntax:AST_c" /* AST_c */);
	}

	/**
	 * Assigns three synthesized equations: unparse yields the token text, ast wraps that text
	 * converted to a float, and errors is a collection attribute whose base is the empty list;
	 * calling it again replaces the first two and resets the base.
	 */
	static void initProductionAttributeDefinitions() {
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// childAsIs reads the child without decorating it; a token with lexeme "3.5" makes
				// unparse "3.5".
				return ((TFloat_t)context.childAsIs(i_f)).lexeme;
			}
		};
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The float conversion sits inside a Thunk, so toFloat runs only when the
				// floatAST's argument is demanded; lexeme "3.5" then becomes 3.5.
				return new silver.core.PfloatAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new silver.core.Isilver_core_ConvertiblePrim_String().getMember_toFloat().invoke(new common.OriginContext(context.getNode(), null), new Object[] { ((TFloat_t)context.childAsIs(i_f)).lexeme }, null);
					}
				}));
			}
		};
		// Reuses a collection object already placed in this slot instead of replacing it, so only
		// a missing entry gets a fresh CAerrors.
		if(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
			Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		}
		((CollectionAttribute)Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
	}

	/**
	 * The one instance handed out by getProdleton for every node of this class.
	 */
	public static final common.RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0> {
		public Prodleton() {
			super();
		}

		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled; otherwise mismatched lengths surface
			// later, when annotationASTs[0] is read.
			assert(annotationNames.length == annotationASTs.length);
			final int locationIndex = 0;

			final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c" /* AST_c */);
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0 AST.");
			}

			if(childASTs.length != 1)
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0 expected 1 child(ren), but got " + childASTs.length + ".");
			if(!Arrays.equals(annotationNames, new String[] { "silver:core:location" }))
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0 expected " + Util.namesToString(new String[] { "silver:core:location" }, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object f = null;
			Object location;
			try {
				f = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:Float_t" /* Float_t */), childASTs[0]);
				location = null;
			} catch(SilverException e) {
				// Wraps a failure to reify the child so the error names the production and child
				// f.
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0", "f", 1, 0, e);
			}

			try {
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location" /* Location */), annotationASTs[0]);
			} catch(SilverException e) {
				// Same wrapping for the annotation, naming silver:core:location.
				throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0", "silver:core:location", e);
			}

			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0(f, location);
		}

		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0 constructDirect(final Object[] children, final Object[] annos) {
			// Reads children[0] as f and, after counter is reset to 0, annos[0] as location; extra
			// entries are ignored and empty arrays throw ArrayIndexOutOfBoundsException.
			int counter = 0; Object f = children[counter];
			counter++; counter = 0; Object location = annos[counter];
			counter++;
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0(f, location);
		}

		@Override
		public String getName() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NAST_c> getNonterminalton() {
			return NAST_c.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return " => top::AST_c ::= f::Float_t ";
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
			return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.childInheritedAttributes;
		}

	}

	@Override
	public common.RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NAST_c> factory = new Factory();

	public static final class Factory extends NodeFactory<NAST_c> {
		public Factory() { super(); }

		public final NAST_c invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses only the first child and first annotation and ignores originCtx, so the node
			// gets no origin.
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0(children[0], annotations[0]);
		}

		public final AppTypeRep getType() {
			// Builds the curried type of the constructor: a function of one child with annotation
			// "location", applied to Float_t and then Location, yielding AST_c.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "location" }), new BaseTypeRep("silver:reflect:concretesyntax:Float_t" /* Float_t */)), new BaseTypeRep("silver:core:Location" /* Location */)), new BaseTypeRep("silver:reflect:concretesyntax:AST_c" /* AST_c */));
		}

		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0";
		}
	}
}
