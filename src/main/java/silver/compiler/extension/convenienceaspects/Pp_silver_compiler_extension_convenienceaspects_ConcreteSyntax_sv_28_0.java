/*
 * Represents the 'using' '<-' form of the ConvenienceAspectEquationKind nonterminal: a node
 * holding two token children, the Using and Contains tokens, plus a location annotation. The
 * children are stored as passed and forced to tokens on first request. Attribute equations live in
 * static tables shared by every instance, and initProductionAttributeDefinitions fills three
 * synthesized ones: an aspect-equation builder that partially applies PattrContainsAppend with
 * fresh '.', '<-' and ';' tokens, a pretty-print doc and an unparse string. Nodes come from the
 * constructors, from Factory.invoke with positional arrays, or from Prodleton.reify, which checks
 * an AST's result type, child count and annotation names before building. Until
 * initProductionAttributeDefinitions has run, the synthesized slots hold Java's default null, so
 * it must run before any attribute is demanded.
 */
package silver.compiler.extension.convenienceaspects;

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
import common.TypeRep;
import common.exceptions.SilverException;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0 extends silver.compiler.extension.convenienceaspects.NConvenienceAspectEquationKind {
	/**
	 * Child slot indices: _G_1 (the Using token) is slot 0 and _G_0 (the Contains token) is slot
	 * 1. getChild, getChildLazy, reify and constructDirect all follow this order, so renumbering
	 * one without the others would hand back the wrong token.
	 */
	public static final int i__G_1=0;
	public static final int i__G_0=1;
	/**
	 * One entry per child, both null; Prodleton.getChildTypes returns this array itself.
	 */
	public static final String childTypes[]={null,null};
	/**
	 * Count of local attributes taken from Init; every per-local table below is sized by it, so
	 * with a count of zero they are all empty.
	 */
	public static final int num_local_attrs=Init.count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the inherited and synthesized attribute counts of the nonterminal; slots stay null
	 * unless an equation is stored.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Outer length 2 matches the child count; the inner arrays are never allocated here, so
	 * lookups by child index return null.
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
	 * Both children carry -1.
	 */
	public static final int[] childInhContextTypeVars={-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * The location goes to the superclass together with the uniqueness flag; __origin is not read
	 * in this body. The two children are stored exactly as passed and only forced when
	 * getChild__G_1 or getChild__G_0 is called.
	 */
	public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0(final NOriginInfo __origin, final boolean __unique, final Object originRule_childUsing, final Object originRule_childContains, final Object originRule_location) {
		super(__unique, originRule_location);
		this.originRule_childUsing = originRule_childUsing;
		this.originRule_childContains = originRule_childContains;
	}
	/**
	 * The shorter constructors chain to this one, defaulting __unique to false and the origin to
	 * null.
	 */
	public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0(final NOriginInfo __origin, final Object originRule_childUsing, final Object originRule_childContains, final Object originRule_location) {
		this(__origin, false, originRule_childUsing, originRule_childContains, originRule_location);
	}
	public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0(final boolean __unique, final Object originRule_childUsing, final Object originRule_childContains, final Object originRule_location) {
		this(null, __unique, originRule_childUsing, originRule_childContains, originRule_location);
	}
	public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0(final Object originRule_childUsing, final Object originRule_childContains, final Object originRule_location) {
		this(null, originRule_childUsing, originRule_childContains, originRule_location);
	}

	private Object originRule_childUsing;
	/**
	 * Forces the stored value with Util.demand, casts it to TUsing_t, and writes the forced token
	 * back into the field, so later calls and getChildLazy see the token rather than the original
	 * object. A value of another type fails the cast with ClassCastException.
	 */
	public final silver.compiler.extension.constructparser.TUsing_t getChild__G_1() {
		silver.compiler.extension.constructparser.TUsing_t undecChild = (silver.compiler.extension.constructparser.TUsing_t)common.Util.demand(originRule_childUsing);
		originRule_childUsing = undecChild;
		return undecChild;
	}
	private Object originRule_childContains;
	/**
	 * Same force-cast-and-store step as getChild__G_1, for the Contains token in slot 1.
	 */
	public final silver.compiler.modification.collection.TContains_t getChild__G_0() {
		silver.compiler.modification.collection.TContains_t undecChild = (silver.compiler.modification.collection.TContains_t)common.Util.demand(originRule_childContains);
		originRule_childContains = undecChild;
		return undecChild;
	}

	
	@Override
	public Object getChild(final int i) {
		// Only indices 0 and 1 name a child; any other index yields null.
		switch(i) {
			case i__G_1 : return getChild__G_1();
			case i__G_0 : return getChild__G_0();
			default : return null; // impossible
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case i__G_1 : return originRule_childUsing;
			case i__G_0 : return originRule_childContains;
			default : return null; // impossible
		}
	}
	@Override
	public common.Lazy getChildDecSite(final int i) {
		// Neither child has a decoration site, so every index yields null.
		switch(i) {
			default : return null; // impossible
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) { return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.synthesizedAttributes[index]; }

	@Override public Lazy[] getLocalInheritedAttributes(int localsKey) {
		return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.localInheritedAttributes[localsKey];
	}

	@Override public Lazy[] getChildInheritedAttributes(int childIndex) {
		return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.childInheritedAttributes[childIndex];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int localsKey) {
		return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.localTransInheritedAttributes[localsKey];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int childIndex){
		return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.childTransInheritedAttributes[childIndex];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int synIndex){
		return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.localTransDecSites[synIndex];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int childIndex){
		return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.childTransDecSites[childIndex];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) { return this; }

	@Override
	public boolean hasForward() { return false; }
	/**
	 * hasForward reports false, so this should be unreachable; reaching it throws
	 * SilverInternalError naming the production.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	@Override
	public Lazy getLocal(final int index) { return localAttributes[index]; }

	@Override
	public Lazy getLocalDecSite(final int index) { return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.localDecSites[index]; }

	@Override
	public boolean getLocalIsForward(final int index) { return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.localIsForward[index]; }

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int i) { return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.occurs_local[i]; }
	@Override
	public String getName() { return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0"; }
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:constructparser:Using_t"), Reflection.getType(getChild__G_1()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:collection:Contains_t"), Reflection.getType(getChild__G_0()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind");
	}

	/**
	 * Installs equations into the static synthesized table; this must happen once before any
	 * instance's synthesized attributes are demanded.
	 */
	static void initProductionAttributeDefinitions() {
		
		// Builds the aspect equation by partial application of PattrContainsAppend: positions 1, 3
		// and 5 receive the '.', '<-' and ';' tokens, leaving the other positions open, and the
		// result then goes through invokeNamedPartial with named index 0 and null values.
		synthesizedAttributes[Init.silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new common.Lazy() { @Override public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return silver.compiler.modification.collection.PattrContainsAppend.factory.invokePartial(new int[] { 1, 3, 5 }, new Object[] {
				new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Each thunk builds a new token with a bogus location and an OriginContext
						// tied to the decorated node, only when the argument is first evaluated.
						return new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
					}
				}),
				new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new silver.compiler.modification.collection.TContains_t(new common.StringCatter("<-"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
					}
				}),
				new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new silver.compiler.definition.core.TSemi_t(new common.StringCatter(";"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
					}
				})
			}).invokeNamedPartial(new int[] { 0 }, null, null);
		}};
		
		// The pretty-print doc is fixed text and does not look at either child.
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new common.Lazy() { @Override public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new silver.langutil.pp.Ptext(false, new common.StringCatter("using <-"));
		}};
		
		// Unparse gives the same fixed text as pp, as a plain string.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new common.Lazy() { @Override public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new common.StringCatter("using <-");
		}};
		
	}

	/**
	 * One shared Prodleton instance carries the runtime type information for this production.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0> {
		@Override
		public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] subtrees, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			int anno_count = 0;

		  {
			TypeRep failedUnification = new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind");
			// Unification both checks and binds resultType against the nonterminal type; a
			// mismatch is reported as SilverError naming both types.
			if (!TypeRep.unify(resultType, failedUnification)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + failedUnification.toString() + " production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0 AST.");
			}
		  }
			if (subtrees.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0 expected 2 child(ren), but got " + subtrees.length + ".");
			}
			String[] expectedAnnotationNames = new String[]{ "silver:core:location" };
			// Arrays.equals needs the same length and order, so an empty name list, or any name
			// beyond the single location, is rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object param_childUsing = null;
			Object param_childContains = null;
			Object param_location = null;
		  {
			try {
				TypeRep childTypeRep = new BaseTypeRep("silver:compiler:extension:constructparser:Using_t");
				param_childUsing = Reflection.reify(rules, childTypeRep, subtrees[0]);
			} catch (SilverException e) {
				// A failed child is reported with its name, the child count 2 and its index 0, so
				// the error names the exact subtree.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0", "_G_1", 2, 0, e);
			}
		  }
		  {
			try {
				TypeRep childTypeRep = new BaseTypeRep("silver:compiler:modification:collection:Contains_t");
				param_childContains = Reflection.reify(rules, childTypeRep, subtrees[1]);
			} catch (SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0", "_G_0", 2, 1, e);
			}
			try {
				TypeRep annoTypeRep = new BaseTypeRep("silver:core:Location");
				// anno_count is 0, so this reads the first annotation AST, which the name check
				// above has fixed as the location.
				param_location = Reflection.reify(rules, annoTypeRep, annotationASTs[anno_count]);
			} catch (SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0", "silver:core:location", e);				
			}
		  }
			// Uses the three-argument constructor, so the reified node gets a null origin and
			// __unique false.
			return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0(param_childUsing, param_childContains, param_location);

		}

		@Override
		public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0 constructDirect(final Object[] children, final Object[] annos) {
			int _conCount = 0;
			Object param_childUsing = children[_conCount];
			_conCount++;
			Object param_childContains = children[_conCount];
			_conCount++;
			_conCount = 0;
			Object param_location = annos[_conCount];
			_conCount++;
			return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0(param_childUsing, param_childContains, param_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0";
		}

		@Override
		public RTTIManager.Nonterminalton<NConvenienceAspectEquationKind> getNonterminalton() {
			return NConvenienceAspectEquationKind.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text for this production: two terminal children and the
			// ConvenienceAspectEquationKind result.
			return " => top::ConvenienceAspectEquationKind ::= 'using' '<-' ";
		}
		@Override
		public int getChildCount() { return 2; }
		@Override
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {
			return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NConvenienceAspectEquationKind> factory = new Factory();

	public static final class Factory extends NodeFactory<NConvenienceAspectEquationKind> {
		@Override
		public final NConvenienceAspectEquationKind invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0(children[0], children[1], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:constructparser:Using_t")), new BaseTypeRep("silver:compiler:modification:collection:Contains_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0";
		}
	}

}
