/*
 * Represents a lexer class list made of a single QName child n plus a location annotation. It
 * forwards: evalForward builds a lexerClassListMain of n followed by an empty list, and both take
 * their location from n. No attribute equations are installed here, so the node relies on that
 * forward. The child is kept lazily in child_n, and getChild_n forces it and caches the result.
 * Construction goes through the constructors, through Factory, or through Prodleton.reify, which
 * validates the type, the child count and the annotations.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.NodeFactory;
import common.Thunk;
import common.Util;

import silver.compiler.definition.core.NQName;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PlexerClassListOne extends NLexerClassList  {

	/**
	 * Child index of n. getChild, getChildLazy and the context lookups in evalUndecorate and
	 * evalForward all use it.
	 */
	public static final int i_n = 0;

/**
 * Holds whatever the constructor received until getChild_n overwrites it with the result of
 * Util.demand.
 */
private Object child_n;

	/**
	 * The overloads below fill in a null origin and a false isUniqueInvocation and end here. The
	 * child is stored without being evaluated.
	 */
	public PlexerClassListOne(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child_n, final Object anno_silver_core_location) {
		super(isUniqueInvocation, anno_silver_core_location);
		this.child_n = child_n;
	}
	public PlexerClassListOne(final NOriginInfo origin, final Object child_n, final Object anno_silver_core_location) {
		this(origin, false, child_n, anno_silver_core_location);
	}
	public PlexerClassListOne(final boolean isUniqueInvocation, final Object child_n, final Object anno_silver_core_location) {
		this(null, isUniqueInvocation, child_n, anno_silver_core_location);
	}
	public PlexerClassListOne(final Object child_n, final Object anno_silver_core_location) {
		this(null, child_n, anno_silver_core_location);
	}

	@Override
	public final Object getChild(final int index) {
		switch(index) {
		// getChild forces the child through getChild_n, whereas getChildLazy below returns the
		// stored field without forcing it.
		case 0: return getChild_n();
			default: return null;
		}
	}

	@Override
	public final Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_n;
			default: return null;
		}
	}

	@Override
	public final common.Lazy getChildDecSite(final int index) {
		// No decoration site is recorded for n, so every index yields null.
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public final common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public final common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public final common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public final common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public final common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public final common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	@Override
	public final common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public final common.Node evalUndecorate(final common.DecoratedNode context) {
		// Rebuilds the node from the child's undecorated form and reuses the same location
		// annotation object.
		return new PlexerClassListOne(context.childUndecoratedLazy(i_n), anno_silver_core_location);
}

	@Override
	public final boolean hasForward() {
		// True, so evalForward is used for this production.
		return true;
	}

	@Override
	public final common.Node evalForward(final common.DecoratedNode context) {
		// Forwards to a main list of n followed by an empty list, both located at n
		return new silver.compiler.modification.copper.PlexerClassListMain(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_n)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new silver.compiler.modification.copper.PlexerClassListNull(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// This is the location of the term that was decorated as child n; the cast
						// to Alocation needs that term to carry a location annotation.
						return ((Alocation)Util.<Object>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_n)))).getAnno_silver_core_location();
					}
				}));
			}
		}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				// Same computation as the empty list's location, so the main list and its empty
				// tail share n's location.
				return ((Alocation)Util.<Object>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_n)))).getAnno_silver_core_location();
			}
		}));
	}

	@Override
	public final common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public final common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public final boolean getLocalIsForward(final int key) {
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
		return "silver:compiler:modification:copper:lexerClassListOne";
	}

	@Override
	public final common.TypeRep getType() {
		// Forcing n and unifying its runtime type with QName checks the child. A reflection error
		// is rewrapped in a TraceException that names child n and this production.
		try {
			common.TypeRep given = new common.BaseTypeRep("silver:compiler:definition:core:QName");
			if (!common.TypeRep.unify(given, common.Reflection.getType(this.getChild_n()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child \'" + "n" + "\' of production \'" + getName() + "\'", e);
		}
		return new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassList");
	}

public final silver.compiler.definition.core.NQName getChild_n() {
		// The cast throws if the demanded value is not an NQName. Writing the result back into
		// child_n means later calls do not evaluate the thunk again.
		final silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName) common.Util.demand(this.child_n);
		this.child_n = result;
		return result;
	}

	/**
	 * One entry per child, in i_n order; reify and getType both expect n to be a QName.
	 */
	public static final String[] childTypes = new String[] {
	"silver:compiler:definition:core:QName",
};

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_lexerClassListOne;

	public static final String[] occurs_local = new String[num_local_attrs];

	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NLexerClassList.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NLexerClassList.num_syn_attrs];
	/**
	 * One row for child n, sized by QName's inherited attribute count. No equations fill it,
	 * because initProductionAttributeDefinitions is empty.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[][] {
	new common.Lazy[NQName.num_inh_attrs],
};
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[][][] {
	new common.Lazy[NQName.num_syn_attrs][],
};
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[][] {
	new common.Lazy[NQName.num_syn_attrs],
};
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {
	-1,
};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * No equations are installed, so the synthesized and child tables of this production stay
	 * null-filled.
	 */
	static void initProductionAttributeDefinitions() {
}
	public static final common.RTTIManager.Prodleton<PlexerClassListOne> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PlexerClassListOne> {

		public Prodleton() { super(); }

		@Override
		public PlexerClassListOne reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {

			assert annotationNames.length == annotationASTs.length;

			int locationIndex = 0;

			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassList");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:lexerClassListOne AST.");
			}

			// The check is for exactly one child; zero or two are rejected.
			if (childASTs.length != 1)
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:lexerClassListOne expected " + 1 + " child(ren), but got " + childASTs.length + ".");

				String[] expectedAnnotationNames = new String[] {
	"silver:core:location"
};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) 
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:lexerClassListOne expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object child_n;
			try {
				// Child 0 is reified as a QName, and a failure is rewrapped with the production
				// and the child name n.
				child_n = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:lexerClassListOne", "n", 1, 0, e);
			}
				Object anno_silver_core_location;
			try {
				// The location annotation is reified from index 0 after the child, and failures
				// are rewrapped the same way.
				anno_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:lexerClassListOne", "silver:core:location", e);
			}

			return new PlexerClassListOne(child_n, anno_silver_core_location);
		}

		@Override
		public PlexerClassListOne constructDirect(Object[] children, Object[] annos) {
					// children[0] is n. Reset to 0, the counter then reads annos[0] as the
					// location.
					int counter = 0;
		Object child_n = children[counter++];
		counter = 0;
		Object anno_silver_core_location = annos[counter++];
		{
			return new PlexerClassListOne(child_n, anno_silver_core_location);
		}
		}

		@Override
		public final String getName() {
			return "silver:compiler:modification:copper:lexerClassListOne";
		}

		@Override
		public final common.RTTIManager.Nonterminalton<NLexerClassList> getNonterminalton() {
			return NLexerClassList.nonterminalton;
		}

		@Override
		public final String getTypeUnparse() {
			// The signature text shows the left-hand name top and the single child n::QName.
			return "top::LexerClassList ::= n::QName ";
		}

		@Override
		public final int getChildCount() {
			return 1;
		}

		@Override
		public final int getAnnoCount() {
			return 1;
		}

		public final String[] getOccursInh() {
			return PlexerClassListOne.occurs_inh;
		}

		@Override
		public final String[] getChildTypes() {
			return PlexerClassListOne.childTypes;
		}

		@Override
		public final common.Lazy[][] getChildInheritedAttributes() {
			return PlexerClassListOne.childInheritedAttributes;
		}
	}

	@Override
	public final common.RTTIManager.Prodleton<PlexerClassListOne> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NLexerClassList> factory = new Factory();

	public static final class Factory extends NodeFactory<NLexerClassList> {
		@Override
		public final NLexerClassList invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] is n and annotations[0] is the location; no bounds are checked here.
			return new PlexerClassListOne(children[0], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// The function type takes one positional QName and the named location parameter of
			// type Location, and gives a LexerClassList.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new common.FunctionTypeRep(/*Fn*/1, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:copper:LexerClassList"));
		}

		public final String toString() {
			return "silver:compiler:modification:copper:lexerClassListOne";
		}
	}
}
