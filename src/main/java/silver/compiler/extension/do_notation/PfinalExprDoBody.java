/*
 * Represents a do-notation body that ends with a single expression followed by a semicolon,
 * storing both children lazily and exposing them by index. Attribute equations live in static
 * tables shared by every instance; initProductionAttributeDefinitions fills the synthesized slots,
 * which stay null until it runs. Most equations are trivial because a final expression binds
 * nothing: the plain transform just returns the expression, and the applicative attributes raise
 * an error. The nested Prodleton rebuilds a node from an AST or from raw arrays, and Factory
 * builds one from a children array.
 */
package silver.compiler.extension.do_notation;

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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TSemi_t;
import silver.core.Isilver_core_Ord_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.util.treeset.Isilver_core_Monoid_silver_util_treeset_Set_a0;

public final class PfinalExprDoBody extends NDoBody  {
	/**
	 * Index of the expression child, used by getChild, getChildLazy and the attribute equations
	 * through childDecorated(i_e).
	 */
	public static final int i_e = 0;
	/**
	 * Holds either an unevaluated thunk or the demanded NExpr; getChild_e overwrites it with the
	 * demanded value.
	 */
	private Object childE;
	public static final int i__G_0 = 1;
	private Object child_G_0;
	/**
	 * Only the expression child has a type name here; the semicolon terminal's entry is null.
	 */
	public static final String[] childTypes = { "silver:compiler:definition:core:Expr", null};
	/**
	 * Every table below is static, so every instance shares one set of equations sized from the
	 * Init counts.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_do_notation_finalExprDoBody;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child (expression at 0, semicolon at 1); only slot 0 is filled by the static
	 * block.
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
	 * -1 for both children.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the expression child gets inherited and translation-attribute tables; child 1, the
		// semicolon, stays null because a terminal carries no inherited attributes here.
		PfinalExprDoBody.childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
		PfinalExprDoBody.childTransInheritedAttributes[0] = new Lazy[NExpr.num_syn_attrs][];
		PfinalExprDoBody.childTransDecSites[0] = new Lazy[NExpr.num_syn_attrs];
	}
	public static final RTTIManager.Prodleton<PfinalExprDoBody> prodleton = new Prodleton();
	public static final NodeFactory<NDoBody> factory = new Factory();

	/**
	 * The origin argument is accepted but not stored; the location annotation is passed up to
	 * NDoBody.
	 */
	public PfinalExprDoBody(final NOriginInfo origin, final boolean isUniqueInvocation, final Object childE, final Object child_G_0, final Object location_attr) {
		super(isUniqueInvocation, location_attr);
		this.childE = childE;
		this.child_G_0 = child_G_0;
	}
	public PfinalExprDoBody(final NOriginInfo origin, final Object childE, final Object child_G_0, final Object location_attr) {
		this(origin, false, childE, child_G_0, location_attr);
	}
	/**
	 * Delegates with a null origin, so all four constructors end in the first one.
	 */
	public PfinalExprDoBody(final boolean isUniqueInvocation, final Object childE, final Object child_G_0, final Object location_attr) {
		this(null, isUniqueInvocation, childE, child_G_0, location_attr);
	}
	public PfinalExprDoBody(final Object childE, final Object child_G_0, final Object location_attr) {
		this(null, childE, child_G_0, location_attr);
	}
	public final NExpr getChild_e() {
		// Demands the thunk once and caches the result in childE, so later calls skip
		// Util.demand's evaluation.
		final NExpr undecChildE = (NExpr)Util.demand(childE);
		childE = undecChildE;
		return undecChildE;
	}
	public final TSemi_t getChild__G_0() {
		final TSemi_t undecChild_G_0 = (TSemi_t)Util.demand(child_G_0);
		child_G_0 = undecChild_G_0;
		return undecChild_G_0;
	}
	@Override
	public final Object getChild(final int index) {
		// Indices other than 0 and 1 yield null rather than throwing.
		switch (index) {
		case i_e:
			return getChild_e();
		case i__G_0:
			return getChild__G_0();
		default:
			return null;
		}
	}
	/**
	 * Returns the stored object as is, which may still be an unevaluated thunk if getChild_e has
	 * not run.
	 */
	public final Object getChildLazy(final int i) {
		switch (i) {
		case i_e:
			return childE;
		case i__G_0:
			return child_G_0;
		default:
			return null;
		}
	}
	/**
	 * No child has a declaration site, so every index yields null.
	 */
	public final Lazy getChildDecSite(final int i) {
		switch (i) {
		default:
			return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	public final Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	public final Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	public final Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	public final Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	@Override
	public final Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node with the undecorated form of e taken from the context, reusing the
		// semicolon and location; the short constructor sets isUniqueInvocation to false.
		return new PfinalExprDoBody(
			(Object)context.childUndecoratedLazy(i_e),
			this.child_G_0,
			this.anno_silver_core_location
		);
	}
	/**
	 * This production defines all its attributes directly, so evalForward is never meant to be
	 * reached.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:do_notation:finalExprDoBody erroneously claimed to forward");
	}
	public final Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public final Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public final boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	public final int getNumberOfLocalAttrs() {
		return PfinalExprDoBody.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return PfinalExprDoBody.occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:do_notation:finalExprDoBody";
	}
	/**
	 * Forces both children and unifies each runtime type with its declared base type; a failed
	 * unification is wrapped in a TraceException naming the child, and only then is DoBody
	 * returned.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:do_notation:finalExprDoBody'", e);
		}

		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:do_notation:finalExprDoBody'", e);
		}

		return new BaseTypeRep("silver:compiler:extension:do_notation:DoBody");
	}
	/**
	 * Fills one synthesized slot per DoBody attribute; each Lazy is evaluated on demand against
	 * the node's DecoratedNode context.
	 */
	static void initProductionAttributeDefinitions() {
		PfinalExprDoBody.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Concatenates e's own unparse with ";", e.g. unparse "x" gives "x;".
			return new StringCatter(((StringCatter)context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), new StringCatter(";"));
		}
		};
		PfinalExprDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_bindingFreeVars__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// A final expression binds no names, so bindingFreeVars is the empty string-keyed tree
			// set built from the Monoid instance.
			return Util.uncheckedCast(new Isilver_core_Monoid_silver_util_treeset_Set_a0(new Isilver_core_Ord_String()).getMember_mempty());
		}
		};
		PfinalExprDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Always false, since a lone trailing expression is not treated as the applicative
			// form.
			return false;
		}
		};
		PfinalExprDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_appBindings__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Lazy, so Perror with "Not applicative" is only invoked if appBindings is demanded;
			// the node itself is used as the origin.
			return Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Not applicative")));
		}
		};
		PfinalExprDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_appExprs__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Same as appBindings: demanding appExprs invokes Perror with "Not applicative".
			return Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Not applicative")));
		}
		};
		PfinalExprDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_appResult__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Same as appBindings: demanding appResult invokes Perror with "Not applicative".
			return Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Not applicative")));
		}
		};
		PfinalExprDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The body's transform is simply the undecorated expression, with no bind wrapping.
			return (NExpr)context.childDecorated(i_e).undecorate();
		}
		};
		PfinalExprDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// No recursive bindings come from a final expression, so the list is empty.
			return ConsCell.nil;
		}
		};
		PfinalExprDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_recBody__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Passes the inherited recRes straight through as this body's recBody.
			return context.inherited(Init.silver_compiler_extension_do_notation_recRes__ON__silver_compiler_extension_do_notation_DoBody);
		}
		};
		PfinalExprDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_mdoTransform__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// mdoTransform leaves the body unchanged, returning this node undecorated.
			return (NDoBody)context.undecorate();
		}
		};
	}
	public static final class Prodleton extends RTTIManager.Prodleton<PfinalExprDoBody> {
		/**
		 * Checks run in order: result type, child count, annotation names, then each child and the
		 * location are reified; the first failure throws.
		 */
		public PfinalExprDoBody reify(final NAST origAST, final ConsCell rules,final TypeRep resultType,final NAST[] childASTs,final String[] annotationNames,final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final int locationIndex = 0;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:do_notation:DoBody");
			// Unification can bind type variables in resultType, so a caller asking for an
			// unresolved type gets it fixed to DoBody.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError( "reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:do_notation:finalExprDoBody AST.");
			}

			// Exactly two child ASTs are required, e.g. an AST with only the expression (length 1)
			// fails here.
			if (childASTs.length != 2) {
				throw new SilverError( "Production silver:compiler:extension:do_notation:finalExprDoBody expected 2 child(ren), but got " + childASTs.length + "." );
			}

			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			// Arrays.equals needs exactly one name, "silver:core:location", so an empty or longer
			// annotation list is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError( "Production silver:compiler:extension:do_notation:finalExprDoBody expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "." );
			}

			final Object childE;
			try {
				childE = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch (final SilverException e) {
				// The arguments 2 and 0 give the child count and this child's index for the trace
				// message.
				throw new ChildReifyTraceException("silver:compiler:extension:do_notation:finalExprDoBody", "e", 2, 0, e);
			}

			final Object child_G_0;
			try {
				child_G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[1]);
			} catch (final SilverException e) {
				// Same as for e, but index 1 marks the semicolon child.
				throw new ChildReifyTraceException("silver:compiler:extension:do_notation:finalExprDoBody", "_G_0", 2, 1, e);
			}

			final Object location;
			try {
				// The location AST is read from slot 0, which the name check above has tied to
				// "silver:core:location".
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:do_notation:finalExprDoBody", "silver:core:location", e);
			}
			// Children come back from reification as plain Objects; the constructor stores them
			// without checking their types.
			return new PfinalExprDoBody(childE, child_G_0, location);
		}

		/**
		 * Reads children[0], children[1] and annos[0] without checking lengths, so shorter arrays
		 * raise ArrayIndexOutOfBoundsException.
		 */
		public PfinalExprDoBody constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object childE = children[counter];
			counter++;

			final Object child_G_0 = children[counter];
			counter++;

			// The counter restarts at 0 because annotations are indexed separately from children.
			counter = 0;
			final Object location = annos[counter];
			counter++;

			return new PfinalExprDoBody(childE, child_G_0, location);
		}

		public String getName() {
			return "silver:compiler:extension:do_notation:finalExprDoBody";
		}

		public RTTIManager.Nonterminalton<NDoBody> getNonterminalton() {
			return NDoBody.nonterminalton;
		}

		public String getTypeUnparse() {
			// Type signature text: a DoBody built from an Expr child and a semicolon terminal.
			return "top::DoBody ::= e::Expr \';\' ";
		}

		public int getChildCount() {
			return 2;
		}

		/**
		 * The single annotation is location.
		 */
		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() { 
			return PfinalExprDoBody.occurs_inh;
		}

		public String[] getChildTypes() {
			return PfinalExprDoBody.childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return PfinalExprDoBody.childInheritedAttributes;
		}

	}
	public final RTTIManager.Prodleton<PfinalExprDoBody> getProdleton() { return prodleton; }
	public static final class Factory extends NodeFactory<NDoBody> {
		/**
		 * The origin context is ignored; children[0] is the expression, children[1] the semicolon
		 * and annotations[0] the location.
		 */
		public final NDoBody invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PfinalExprDoBody(children[0], children[1], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: a function of two positional children plus the named location
			// annotation, applied in turn to Expr, Semi_t and Location, with DoBody as its result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:do_notation:DoBody"));
		}
		public final String toString() {
			return "silver:compiler:extension:do_notation:finalExprDoBody";
		}
	}
}
