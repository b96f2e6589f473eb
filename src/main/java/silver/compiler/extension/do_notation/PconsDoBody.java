/*
 * Builds and evaluates the node for a do block that starts with a binding, holding the binding and
 * the rest of the block as children that stay lazy until first read. Its equations live in static
 * tables shared by every instance, filled once by initProductionAttributeDefinitions. The rest's
 * transform flows down into the binding as transformIn, and the binding's transform becomes the
 * block's transform. unparse, boundVars and mdoTransform each combine both children. Prodleton and
 * Factory rebuild nodes from an AST or from argument arrays, and only the AST path checks child
 * count, annotation and types.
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
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Runtime node for a do-notation body that starts with a binding: child 0 is the DoBinding
 * (`x::t <- e;` or `let x::t = e;`), child 1 the DoBody of the statements after it; the only
 * annotation is silver:core:location.
 */
public final class PconsDoBody extends NDoBody  {
	/**
	 * Position of the binding in the child arrays and tables. getChild, getChildLazy and the
	 * attribute equations all index with it, and childTypes lists the binding first to match.
	 */
	public static final int i_b = 0;
	/**
	 * Holds a thunk until getChild_b forces it, then the forced NDoBinding itself, so later reads
	 * skip the demand.
	 */
	private Object childB;
	public static final int i_rest = 1;
	/**
	 * Same lazy-then-forced life as childB, for the rest of the block.
	 */
	private Object childRest;
	/**
	 * Full nonterminal names of the children, in child-index order; the Prodleton returns this
	 * array as it is.
	 */
	public static final String[] childTypes = { "silver:compiler:extension:do_notation:DoBinding", "silver:compiler:extension:do_notation:DoBody"};
	/**
	 * Read from the grammar's Init counter when this class loads, so it is the count at that
	 * moment. Every local table below is sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_do_notation_consDoBody;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by DoBody's inherited count; nothing fills it here, since hasForward is false.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * One entry per synthesized attribute of DoBody, indexed by the Init constants. It is filled
	 * by initProductionAttributeDefinitions and shared by every node of this production.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer index is the child position, 0 or 1. The static block gives each child a row sized
	 * by its own nonterminal's inherited count.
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
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Both children are nonterminals and get inherited and translation-attribute tables.
		PconsDoBody.childInheritedAttributes[0] = new Lazy[NDoBinding.num_inh_attrs];
		PconsDoBody.childTransInheritedAttributes[0] = new Lazy[NDoBinding.num_syn_attrs][];
		PconsDoBody.childTransDecSites[0] = new Lazy[NDoBinding.num_syn_attrs];
		PconsDoBody.childInheritedAttributes[1] = new Lazy[NDoBody.num_inh_attrs];
		PconsDoBody.childTransInheritedAttributes[1] = new Lazy[NDoBody.num_syn_attrs][];
		PconsDoBody.childTransDecSites[1] = new Lazy[NDoBody.num_syn_attrs];
	}
	/**
	 * Reflection entry point: RTTIManager reaches reify, constructDirect and the signature data
	 * through this object.
	 */
	public static final RTTIManager.Prodleton<PconsDoBody> prodleton = new Prodleton();
	/**
	 * Builds nodes from an argument array; its getType describes the production as a curried
	 * function.
	 */
	public static final NodeFactory<NDoBody> factory = new Factory();

	/**
	 * Every other constructor ends here. isUniqueInvocation and the location go to NDoBody, and
	 * each child may be a thunk or a ready value, since the getters demand it on first use.
	 */
	public PconsDoBody(final NOriginInfo origin, final boolean isUniqueInvocation, final Object childB, final Object childRest, final Object location_attr) {
		super(isUniqueInvocation, location_attr);
		this.childB = childB;
		this.childRest = childRest;
	}
	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PconsDoBody(final NOriginInfo origin, final Object childB, final Object childRest, final Object location_attr) {
		this(origin, false, childB, childRest, location_attr);
	}
	/**
	 * Passes a null origin.
	 */
	public PconsDoBody(final boolean isUniqueInvocation, final Object childB, final Object childRest, final Object location_attr) {
		this(null, isUniqueInvocation, childB, childRest, location_attr);
	}
	/**
	 * Both defaults, a null origin and isUniqueInvocation false. evalUndecorate, reify,
	 * constructDirect and the Factory all build through this form.
	 */
	public PconsDoBody(final Object childB, final Object childRest, final Object location_attr) {
		this(null, childB, childRest, location_attr);
	}
	/**
	 * Forces the binding, caches the forced node in childB and returns it. The cast throws
	 * ClassCastException if the value is not an NDoBinding.
	 */
	public final NDoBinding getChild_b() {
		final NDoBinding undecChildB = (NDoBinding)Util.demand(childB);
		childB = undecChildB;
		return undecChildB;
	}
	/**
	 * Same as getChild_b, for the rest of the block.
	 */
	public final NDoBody getChild_rest() {
		final NDoBody undecChildRest = (NDoBody)Util.demand(childRest);
		childRest = undecChildRest;
		return undecChildRest;
	}
	@Override
	public final Object getChild(final int index) {
		// Forces the chosen child; any index other than 0 or 1 yields null rather than an
		// exception.
		switch (index) {
		case i_b:
			return getChild_b();
		case i_rest:
			return getChild_rest();
		default:
			return null;
		}
	}
	/**
	 * Unlike getChild, this returns the stored value without forcing it. That is a thunk before
	 * the first getChild_b or getChild_rest call, and the node after it.
	 */
	public final Object getChildLazy(final int i) {
		switch (i) {
		case i_b:
			return childB;
		case i_rest:
			return childRest;
		default:
			return null;
		}
	}
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public final Lazy getChildDecSite(final int i) {
		switch (i) {
		default:
			return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		// Must agree with childTypes, the outer length of the child tables and the Prodleton's
		// getChildCount.
		return 2;
	}
	/**
	 * Reads the shared table at an Init index; the entry is null until
	 * initProductionAttributeDefinitions has run.
	 */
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
	/**
	 * Rebuilds the node from each child's undecorated form, kept lazy, and the same location
	 * annotation. The copy always has isUniqueInvocation false.
	 */
	@Override
	public final Node evalUndecorate(final DecoratedNode context) {
		return new PconsDoBody(
			(Object)context.childUndecoratedLazy(i_b),
			(Object)context.childUndecoratedLazy(i_rest),
			this.anno_silver_core_location
		);
	}
	/**
	 * With false here, evalForward is reached only in error, and it throws SilverInternalError.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:do_notation:consDoBody erroneously claimed to forward");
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
		return PconsDoBody.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return PconsDoBody.occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:do_notation:consDoBody";
	}
	/**
	 * Unifies each forced child's runtime type with its declared nonterminal and wraps any failure
	 * in a TraceException that names the child. When both succeed, the result is always the plain
	 * DoBody type.
	 */
	public final TypeRep getType() {
		try {
			// Forces child b. A failed unification is thrown inside the try, so it gets the same
			// child-naming wrapper as an exception from Reflection.getType.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:do_notation:DoBinding"), Reflection.getType(getChild_b()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'b' of production 'silver:compiler:extension:do_notation:consDoBody'", e);
		}

		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:do_notation:DoBody"), Reflection.getType(getChild_rest()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'rest' of production 'silver:compiler:extension:do_notation:consDoBody'", e);
		}

		return new BaseTypeRep("silver:compiler:extension:do_notation:DoBody");
	}
	/**
	 * Installs this production's equations into the static tables. Until it runs, getSynthesized
	 * and the child-table getters return null entries.
	 */
	static void initProductionAttributeDefinitions() {
		// The binding's source form followed by the rest of the block's: "x::Integer <- m; return x;".
		PconsDoBody.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Exactly one space separates the binding's text from the rest's, so an empty unparse
			// of the rest still leaves a trailing space.
			return new StringCatter(((StringCatter)context.childDecorated(i_b).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBinding)), new StringCatter(new StringCatter(" "), ((StringCatter)context.childDecorated(i_rest).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody))));
		}
		};
		// The block is the binding's transform, which wraps the rest of the block given to it as
		// transformIn: bind(e, \x::t -> rest) or let x::t = e in rest end.
		PconsDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// rest.transform reaches this result only through b's transformIn, set further down;
			// reading b's transform here is what pulls it in.
			return (NExpr)context.childDecorated(i_b).synthesized(Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBinding);
		}
		};
		// The names bound in the block: the binding's and those bound after it.
		if (PconsDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBody] == null)
			PconsDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBody] = new CAboundVars(Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBody);
		((common.CollectionAttribute)PconsDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBody]).addPiece(new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// First piece added: the names the binding itself introduces.
			return context.childDecorated(i_b).synthesized(Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBinding);
		}
		});
		((common.CollectionAttribute)PconsDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBody]).addPiece(new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// Second piece added: the names bound in the rest of the block.
			return context.childDecorated(i_rest).synthesized(Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBody);
		}
		});
		// mdo keeps the binding in place and rewrites the statements after it: for
		// "x::Integer <- m; return x;" this is "x::Integer <- m;" followed by the rest's mdoTransform.
		PconsDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_mdoTransform__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The copy has isUniqueInvocation false. b is undecorated through transformUndecorate,
			// the rest's mdoTransform is passed as a lazy value, and the location is computed only
			// when it is read.
			return new PconsDoBody(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_b)), context.childDecoratedSynthesizedLazy(i_rest, Init.silver_compiler_extension_do_notation_mdoTransform__ON__silver_compiler_extension_do_notation_DoBody), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					// The location is read from the location annotation of the term that was
					// decorated to give this context.
					return ((silver.core.Alocation)Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
				}
			}));
		}
		};
		// b.transformIn = rest.transform
		PconsDoBody.childInheritedAttributes[i_b][Init.silver_compiler_extension_do_notation_transformIn__ON__silver_compiler_extension_do_notation_DoBinding] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Cast to NExpr, since transformIn on the binding is an expression.
			return (NExpr)context.childDecorated(i_rest).synthesized(Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody);
		}
		};
		// The rest of the block is in the same frame as the block.
		PconsDoBody.childInheritedAttributes[i_rest][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Passes the block's own frame on unchanged.
			return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_do_notation_DoBody);
		}
		};
	}
	/**
	 * Rebuilds the production from AST values. Each shape check throws SilverError naming the
	 * production before any child is reified.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PconsDoBody> {
		public PconsDoBody reify(final NAST origAST, final ConsCell rules,final TypeRep resultType,final NAST[] childASTs,final String[] annotationNames,final NAST[] annotationASTs) {
			// Annotation names and values are paired by position.
			assert(annotationNames.length == annotationASTs.length);
			// There is only one annotation, so once the name check below passes its value sits at
			// position 0.
			final int locationIndex = 0;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:do_notation:DoBody");
			// Unifying may bind type variables in resultType. A mismatch means the caller asked
			// for some other nonterminal.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError( "reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:do_notation:consDoBody AST.");
			}

			// Exactly two children are expected: b and rest.
			if (childASTs.length != 2) {
				throw new SilverError( "Production silver:compiler:extension:do_notation:consDoBody expected 2 child(ren), but got " + childASTs.length + "." );
			}

			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			// Arrays.equals compares length and order, so a missing location and an extra
			// annotation both fail.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError( "Production silver:compiler:extension:do_notation:consDoBody expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "." );
			}

			final Object childB;
			try {
				// Reifies against DoBinding. A failure is rewrapped with the child's name, the
				// child count 2 and the position 0.
				childB = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:do_notation:DoBinding"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:do_notation:consDoBody", "b", 2, 0, e);
			}

			final Object childRest;
			try {
				childRest = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:do_notation:DoBody"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:do_notation:consDoBody", "rest", 2, 1, e);
			}

			final Object location;
			try {
				// The location annotation is reified as a silver:core:Location.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:do_notation:consDoBody", "silver:core:location", e);
			}
			// Built with the default origin and isUniqueInvocation.
			return new PconsDoBody(childB, childRest, location);
		}

		/**
		 * Takes values by position with no checks: children[0] is b, children[1] is rest and
		 * annos[0] is the location.
		 */
		public PconsDoBody constructDirect(final Object[] children, final Object[] annos) {
			return new PconsDoBody(children[0], children[1], annos[0]);
		}

		public String getName() {
			return "silver:compiler:extension:do_notation:consDoBody";
		}

		public RTTIManager.Nonterminalton<NDoBody> getNonterminalton() {
			return NDoBody.nonterminalton;
		}

		public String getTypeUnparse() {
			// Signature in Silver syntax, ending with a space.
			return "top::DoBody ::= b::DoBinding rest::DoBody ";
		}

		public int getChildCount() {
			return 2;
		}

		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() { 
			// occurs_inh is not declared in this class; it is reached through the superclass.
			return PconsDoBody.occurs_inh;
		}

		public String[] getChildTypes() {
			return PconsDoBody.childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return PconsDoBody.childInheritedAttributes;
		}

	}
	public final RTTIManager.Prodleton<PconsDoBody> getProdleton() { return prodleton; }
	public static final class Factory extends NodeFactory<NDoBody> {
		/**
		 * Same positional layout as constructDirect.
		 */
		public final NDoBody invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PconsDoBody(children[0], children[1], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: DoBinding, then DoBody, then the Location for the annotation named
			// location, giving DoBody. FunctionTypeRep(2, ...) counts the two positional
			// arguments.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:do_notation:DoBinding")), new BaseTypeRep("silver:compiler:extension:do_notation:DoBody")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:do_notation:DoBody"));
		}
		public final String toString() {
			return "silver:compiler:extension:do_notation:consDoBody";
		}
	}
}
