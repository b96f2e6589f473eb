/*
 * Represents the concrete-syntax form `using :=` as a value of the ConvenienceAspectEquationKind
 * nonterminal, with two token children (_G_1 of type Using_t and _G_0 of type BaseContains_t) and
 * a location annotation. Children are stored as possibly unevaluated values and forced on first
 * access through the typed getters, which cache the result. initProductionAttributeDefinitions
 * fills the shared static synthesizedAttributes table, which the getters then read. The table
 * holds equations for makeAspectEquation, pp and unparse. Instances can also be built reflectively
 * through the nested Prodleton from ASTs, or directly through the nested Factory.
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

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0 extends NConvenienceAspectEquationKind {
	/**
	 * Child slot indices: _G_1 is slot 0 and _G_0 is slot 1, matching the order used by getChild,
	 * getChildLazy, constructDirect and Factory.invoke.
	 */
	public static final int i__G_1 = 0;
	public static final int i__G_0 = 1;
	public static final String[] childTypes = {
		null, 
		null
	};
	/**
	 * Sized from a count kept in Init, so every per-local array below has one entry per local
	 * attribute, possibly zero.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These attribute tables are static and shared by every instance; they start empty and only
	 * hold equations after initProductionAttributeDefinitions runs.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Outer length 2 gives one slot per child, indexed by the child slot numbers above.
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
	 * Holds -1 for both children, and the getters simply return array entries without checking
	 * them.
	 */
	public static final int[] childInhContextTypeVars = {
		-1, 
		-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


	private Object child__G_1;
	private Object child__G_0;
	/**
	 * The shorter constructors chain here, defaulting origin to null and isUniqueInvocation to
	 * false.
	 */
	public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0(final NOriginInfo origin, final boolean isUniqueInvocation, Object c__G_1, Object c__G_0, Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		child__G_1 = c__G_1;
		child__G_0 = c__G_0;
	}
	public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0(final NOriginInfo origin, Object c__G_1, Object c__G_0, Object a_silver_core_location) {
		this(origin, false, c__G_1, c__G_0, a_silver_core_location);
	}
	public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0(final boolean isUniqueInvocation, Object c__G_1, Object c__G_0, Object a_silver_core_location) {
		this(null, isUniqueInvocation, c__G_1, c__G_0, a_silver_core_location);
	}
	public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0(Object c__G_1, Object c__G_0, Object a_silver_core_location) {
		this(null, c__G_1, c__G_0, a_silver_core_location);
	}


	/** Forces child _G_1 and caches the demanded value. */
	public final silver.compiler.extension.constructparser.TUsing_t getChild__G_1() {
		silver.compiler.extension.constructparser.TUsing_t result = (silver.compiler.extension.constructparser.TUsing_t) Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	/** Forces child _G_0 and caches the demanded value. */
	public final silver.compiler.modification.collection.TBaseContains_t getChild__G_0() {
		silver.compiler.modification.collection.TBaseContains_t result = (silver.compiler.modification.collection.TBaseContains_t) Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return getChild__G_1();
		case 1:
			return getChild__G_0();
		default:
			return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return child__G_1;
		case 1:
			return child__G_0;
		default:
			return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default:
			return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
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
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0 erroneously claimed to forward");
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
		return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0";
	}

	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:constructparser:Using_t"), Reflection.getType(getChild__G_1())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:collection:BaseContains_t"), Reflection.getType(getChild__G_0())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind");
	}
	/**
	 * Must run before any instance's synthesized attributes are demanded, since the equations are
	 * stored only in the shared static table.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Each equation reads originCtx, even though the value built from it is not used
				// below.
				OriginContext originCtx = context.originCtx;
				// Builds a partial application of the attribute-contains-base production,
				// supplying argument positions 1, 3 and 5 with freshly made `.`, `:=` and `;`
				// tokens at a bogus location; the positions not listed stay open for the caller to
				// fill.
				return silver.compiler.modification.collection.PattrContainsBase.factory.invokePartial(new int[] {1, 3, 5}, new Object[] {
					new Thunk(new Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return new silver.compiler.definition.core.TDot_t(
								new common.StringCatter("."), silver.core.PbogusLoc.invoke(new OriginContext(context.getNode(), null))
							);
						}
					}), new Thunk(new Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return new silver.compiler.modification.collection.TBaseContains_t(
								new common.StringCatter(":="), silver.core.PbogusLoc.invoke(new OriginContext(context.getNode(), null))
							);
						}
					}), new Thunk(new Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return new silver.compiler.definition.core.TSemi_t(
								new common.StringCatter(";"), silver.core.PbogusLoc.invoke(new OriginContext(context.getNode(), null))
							);
						}
					})
				}).invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The pretty-printed form is the fixed text `using :=`, whatever tokens the
				// children hold.
				return new silver.langutil.pp.Ptext(false, new common.StringCatter("using :="));
			}
		};
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Unparse yields the same fixed string as pp, with no dependence on child values.
				return new common.StringCatter("using :=");
			}
		};
	}
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0> prodleton
			= new Prodleton();
	public static final class Prodleton
			extends RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0> {
		@Override
		public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0 reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			// Relies on Java assertions being enabled; otherwise mismatched arrays only show up
			// later when annotationASTs is indexed.
			assert annotationNames.length == annotationASTs.length;
			int ia_silver_core_location = 0;
			// Construct the expected type, and unify.
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0 AST.");
			}
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0 expected " + 2 + " child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = {
				"silver:core:location"};
			// Arrays.equals requires the same names in the same order, so an empty annotation list
			// or any extra name is rejected here before anything is reified.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c__G_1 = null;
			Object c__G_0;
			try {
				// Children are reified in slot order, and a failure is wrapped with the child's
				// name, the child count 2 and its index, so the trace shows which child broke.
				c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:constructparser:Using_t"), childASTs[0]);
				c__G_0 = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0", "_G_1", 2, 0, e);
			}
			Object a_silver_core_location;
			try {
				c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:collection:BaseContains_t"), childASTs[1]);
				a_silver_core_location = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0", "_G_0", 2, 1, e);
			}
			try {
				// The annotation is reified last, and its failure is reported as an annotation
				// error rather than a child error.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0", "silver:core:location", e);
			}
			return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0(c__G_1, c__G_0, a_silver_core_location);
		}

		@Override
		public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0 constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			Object c__G_1 = children[counter];
			counter++;
			Object c__G_0 = children[counter];
			counter++;
			counter = 0;
			Object a_silver_core_location = annos[counter];
			counter++;
			return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0(c__G_1, c__G_0, a_silver_core_location);
		}
		@Override
		public String getName() {
			return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0";
		}

		@Override
		public RTTIManager.Nonterminalton<NConvenienceAspectEquationKind> getNonterminalton() {
			return NConvenienceAspectEquationKind.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Shows the production's signature as a nonterminal built from the `using` and `:=`
			// terminals.
			return " => top::ConvenienceAspectEquationKind ::= 'using' ':=' ";
		}

		@Override
		public int getChildCount() {
			// Must agree with getNumberOfChildren and with the length check in reify, which all
			// use 2.
			return 2;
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
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0> getProdleton() {
		return prodleton;
	}


	public static final NodeFactory<NConvenienceAspectEquationKind> factory = new Factory();

	public static final class Factory extends NodeFactory<NConvenienceAspectEquationKind> {
		@Override
		public final NConvenienceAspectEquationKind invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The originCtx argument is not used; children and annotations are taken positionally
			// in the same order as constructDirect.
			return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0(children[0], children[1], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a function taking two positional arguments and one named `location`
			// argument, built by applying the function type in turn to Using_t, BaseContains_t,
			// Location and finally the result type ConvenienceAspectEquationKind.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:constructparser:Using_t")), new BaseTypeRep("silver:compiler:modification:collection:BaseContains_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"));
		}
		@Override
		public final String toString() {
			// Returns the same production name as getName, so both identify the node the same way
			// in messages.
			return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0";
		}
	}
}
