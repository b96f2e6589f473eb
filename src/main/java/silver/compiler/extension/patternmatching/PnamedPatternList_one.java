/*
 * Implements the one-element named-pattern-list node, holding a single NamedPattern child p plus a
 * location annotation. The child is stored possibly unevaluated and forced and cached on first
 * access through getChild_p. initProductionAttributeDefinitions fills static tables so that
 * unparse, patternVars and namedPatternList are read straight from the decorated child. The
 * inherited patternVarEnv is passed down unchanged to that child. As in the empty variant,
 * Prodleton reifies a node from an AST after checks, now also reifying the child. Factory builds a
 * node from positional arrays.
 */
package silver.compiler.extension.patternmatching;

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
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PnamedPatternList_one extends silver.compiler.extension.patternmatching.NNamedPatternList {

	/**
	 * Position of child p; it indexes the child arrays, the per-child attribute tables and
	 * childDecorated calls.
	 */
	public static final int i_p = 0;

	public PnamedPatternList_one(final NOriginInfo origin, final boolean isUniqueInvocation, final Object _p, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		// Stored as given, possibly still a thunk; getChild_p forces it.
		this.child_p = _p;
	}

	public PnamedPatternList_one(final NOriginInfo origin, final Object _p, final Object a_silver_core_location) {
		this(origin, false, _p, a_silver_core_location);
	}

	public PnamedPatternList_one(final boolean isUniqueInvocation, final Object _p, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, _p, a_silver_core_location);
	}

	public PnamedPatternList_one(final Object _p, final Object a_silver_core_location) {
		this(null, _p, a_silver_core_location);
	}

	private Object child_p;
	/**
	 * Util.demand evaluates the stored value; writing the result back means later calls skip
	 * evaluation, and the cast throws ClassCastException if the value is not a NNamedPattern.
	 */
	public final NNamedPattern getChild_p() {
		final NNamedPattern forced = (NNamedPattern) Util.demand(child_p);
		child_p = forced;
		return forced;
	}


	@Override
	public Object getChild(final int index) {
		switch(index) {
			// Index 0 forces the child, while getChildLazy below returns the raw stored value
			// without forcing it; other indices give null.
			case 0: return getChild_p();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_p;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No decoration site is defined for p, so this is null for every index.
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	public static final String[] childTypes = {
		"silver:compiler:extension:patternmatching:NamedPattern",
	};

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.extension.patternmatching.NNamedPatternList.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.extension.patternmatching.NNamedPatternList.num_syn_attrs];
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }

	@Override
	public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }

	@Override
	public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }

	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	static {
		// The per-child inherited table is sized by NamedPattern's inherited count, so an Init
		// index for an attribute on NamedPattern addresses it directly.
		PnamedPatternList_one.childInheritedAttributes[i_p] = new Lazy[silver.compiler.extension.patternmatching.NNamedPattern.num_inh_attrs];
		// The translation tables for p are sized by NamedPattern's synthesized count, not its
		// inherited count.
		PnamedPatternList_one.childTransInheritedAttributes[i_p] = new Lazy[silver.compiler.extension.patternmatching.NNamedPattern.num_syn_attrs][];
		PnamedPatternList_one.childTransDecSites[i_p] = new Lazy[silver.compiler.extension.patternmatching.NNamedPattern.num_syn_attrs];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds a bare node from the child's undecorated form, still lazy, and keeps the same
		// location annotation.
		return new silver.compiler.extension.patternmatching.PnamedPatternList_one(context.childUndecoratedLazy(i_p), this.anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public static final int num_local_attrs = silver.compiler.extension.patternmatching.Init.count_local__ON__silver_compiler_extension_patternmatching_namedPatternList_one;

	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }

	@Override
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }

	public static final String[] occurs_local = new String[PnamedPatternList_one.num_local_attrs];

	public static final Lazy[] localAttributes = new Lazy[PnamedPatternList_one.num_local_attrs];

	public static final Lazy[] localDecSites = new Lazy[PnamedPatternList_one.num_local_attrs];

	public static final boolean[] localIsForward = new boolean[PnamedPatternList_one.num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[PnamedPatternList_one.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PnamedPatternList_one.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PnamedPatternList_one.num_local_attrs][];

	/**
	 * One entry, for child p; -1 is the value stored for that child.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[PnamedPatternList_one.num_local_attrs];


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
		return "silver:compiler:extension:patternmatching:namedPatternList_one";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Forces the child and unifies its runtime type with NamedPattern; the check has to
			// pass before the list type is returned.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPattern"),Reflection.getType(getChild_p()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			// Failures thrown as SilverException are wrapped so the trace names child p and this
			// production.
			throw new common.exceptions.TraceException("While constructing type of child 'p' of production 'silver:compiler:extension:patternmatching:namedPatternList_one'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList");
	}

	/**
	 * Must run before evaluation; it fills three synthesized slots and one inherited slot of child
	 * p.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPatternList] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Unparse for one element is exactly the child's unparse, with no separator added.
			return context.childDecorated(i_p).synthesized(silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPattern);
		}};
		synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPatternList] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.childDecorated(i_p).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPattern);
		}};
		// Copies the list's patternVarEnv down to child p unchanged, so the child sees the same
		// environment as the list.
		PnamedPatternList_one.childInheritedAttributes[i_p][silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPattern] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPatternList);
		}};
		synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPatternList] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The list value is the child's namedPatternList attribute taken as-is, with no
			// wrapping or extension here.
			return context.childDecorated(i_p).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPattern);
		}};
	}

	public static final RTTIManager.Prodleton<PnamedPatternList_one> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PnamedPatternList_one> {

		@Override
		public PnamedPatternList_one reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			int ia$silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList");

			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:namedPatternList_one AST.");
			}
	
			// Exactly one child AST is required; zero or two fail before any reification.
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:patternmatching:namedPatternList_one expected 1 child(ren), but got " + childASTs.length + ".");
			}
	
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:patternmatching:namedPatternList_one expected "+Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object _p = null;
			try {
				// The child AST is reified as a NamedPattern using the same rules passed in.
				_p = Reflection.reify(rules,new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPattern"),childASTs[0]);
			} catch (SilverException e) {
				// Arguments name the child p, the expected child count 1 and its index 0, for the
				// error trace.
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:namedPatternList_one", "p", 1, 0, e);
			}

			Object a$silver_core_location = null;

			try {
				// Children are reified before the annotation, so a bad child is reported even if
				// the location is bad too.
				a$silver_core_location = Reflection.reify(rules,new BaseTypeRep("silver:core:Location"),annotationASTs[ia$silver_core_location++]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:namedPatternList_one", "silver:core:location", e);
			}
	
			return new silver.compiler.extension.patternmatching.PnamedPatternList_one(_p, a$silver_core_location);
		}

		@Override
		public PnamedPatternList_one constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// children[0] is p; the counter is then reset to read annos[0], the location.
			final Object _p = children[counter++];
			counter = 0;
			final Object a_silver_core_location = annos[counter++];
			return new silver.compiler.extension.patternmatching.PnamedPatternList_one(_p, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:patternmatching:namedPatternList_one";
		}

		@Override
		public RTTIManager.Nonterminalton<silver.compiler.extension.patternmatching.NNamedPatternList> getNonterminalton() {
			return silver.compiler.extension.patternmatching.NNamedPatternList.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::NamedPatternList ::= p::NamedPattern ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}
	
		public String[] getOccursInh() { return PnamedPatternList_one.occurs_inh; }

		@Override
		public String[] getChildTypes() { return childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return PnamedPatternList_one.childInheritedAttributes; }
	};

	@Override
	public RTTIManager.Prodleton<PnamedPatternList_one> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<silver.compiler.extension.patternmatching.NNamedPatternList> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.compiler.extension.patternmatching.NNamedPatternList> {
		@Override
		public final NNamedPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes p from children[0] and the location from annotations[0]; originCtx is not
			// used.
			return new silver.compiler.extension.patternmatching.PnamedPatternList_one(children[0], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// A function type with 1 positional parameter and one named parameter, location,
			// applied first to NamedPattern and then to Location, giving NamedPatternList.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPattern")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:patternmatching:namedPatternList_one";
		}
	}
}
