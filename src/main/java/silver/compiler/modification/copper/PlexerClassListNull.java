/*
 * Represents an empty lexer class list as a tree node with no children and one location
 * annotation. The node never forwards. Its only attribute equation, installed by
 * initProductionAttributeDefinitions, makes the unparse attribute an empty string. All attribute
 * tables are static arrays sized from Init counts and shared by every instance, so the instance
 * getters just index into them. Nodes come from the constructors, from Factory, which reads the
 * location from annotations[0], or from Prodleton.reify, which checks the requested type, the
 * child count and the annotation names before reifying the location from an AST.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.NodeFactory;
import common.StringCatter;
import common.Util;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Node class for the empty list production; instances carry only the location annotation held by
 * the superclass.
 */
public final class PlexerClassListNull extends NLexerClassList  {


	

	/**
	 * The overloads below fill in a null origin and a false isUniqueInvocation, and all of them
	 * end here. Only isUniqueInvocation and the location reach the superclass.
	 */
	public PlexerClassListNull(final NOriginInfo origin, final boolean isUniqueInvocation, final Object anno_silver_core_location) {
		super(isUniqueInvocation, anno_silver_core_location);
		
	}
	public PlexerClassListNull(final NOriginInfo origin, final Object anno_silver_core_location) {
		this(origin, false, anno_silver_core_location);
	}
	public PlexerClassListNull(final boolean isUniqueInvocation, final Object anno_silver_core_location) {
		this(null, isUniqueInvocation, anno_silver_core_location);
	}
	/**
	 * This form is the one used by reify, constructDirect and Factory.invoke.
	 */
	public PlexerClassListNull(final Object anno_silver_core_location) {
		this(null, anno_silver_core_location);
	}

	@Override
	public final Object getChild(final int index) {
		// There are no children, so every index falls through to default and yields null.
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final Object getChildLazy(final int index) {
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final common.Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}

	/**
	 * Agrees with the empty childTypes array and with the Prodleton's getChildCount of 0.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 0;
	}

	/**
	 * The index is an attribute slot number from Init. A slot without an installed equation holds
	 * null, and here only the unparse slot is ever filled.
	 */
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

	/**
	 * With no children there is nothing to undecorate, so the node itself is returned instead of a
	 * rebuilt copy.
	 */
	@Override
	public final common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	/**
	 * Because this is false, evalForward below is not meant to be reached, and it throws if it is.
	 */
	@Override
	public final boolean hasForward() {
		return false;
	}

	@Override
	public final common.Node evalForward(final common.DecoratedNode context) {
		// This should not happen
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:lexerClassListNull erroneously claimed to forward");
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
		return "silver:compiler:modification:copper:lexerClassListNull";
	}

	/**
	 * No children means no child types to unify, so the type is always the plain LexerClassList
	 * base type.
	 */
	@Override
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassList");
	}



	/**
	 * Empty because the production takes no children; the child attribute tables below are empty
	 * for the same reason.
	 */
	public static final String[] childTypes = new String[] {
};

	/**
	 * This count sizes every local table below, so a mismatch with Init would make getLocal and
	 * its relatives index out of range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_lexerClassListNull;

	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Sized by the nonterminal's inherited attribute count, even though this node never forwards.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NLexerClassList.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NLexerClassList.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[][] {
};
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[][][] {
};
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[][] {
};
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {
};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Must run before any node evaluates unparse, otherwise getSynthesized returns null for that
	 * slot.
	 */
	static void initProductionAttributeDefinitions() {
		// An empty list unparses to the empty string
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassList] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new StringCatter("");
			}
		};
}
	/**
	 * One shared Prodleton per production, which getProdleton hands out to every instance.
	 */
	public static final common.RTTIManager.Prodleton<PlexerClassListNull> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PlexerClassListNull> {

		public Prodleton() { super(); }

		@Override
		public PlexerClassListNull reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {

			// Only checked when Java assertions are enabled; the names and ASTs are read in
			// parallel by index.
			assert annotationNames.length == annotationASTs.length;

			// Location is the sole annotation, so its AST sits at index 0.
			int locationIndex = 0;

			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassList");
			// If the requested result type cannot unify with LexerClassList, reify fails with an
			// error naming both types.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:lexerClassListNull AST.");
			}

			// The check is for exactly zero children, so any non-empty childASTs array is
			// rejected.
			if (childASTs.length != 0)
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:lexerClassListNull expected " + 0 + " child(ren), but got " + childASTs.length + ".");

				String[] expectedAnnotationNames = new String[] {
	"silver:core:location"
};
			// Arrays.equals needs the same length and order. An empty annotationNames array fails,
			// as does one with an extra name.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) 
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:lexerClassListNull expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				Object anno_silver_core_location;
			// A failure while reifying the location is rewrapped with the production and
			// annotation names so the trace shows where it came from.
			try {
				anno_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:lexerClassListNull", "silver:core:location", e);
			}

			return new PlexerClassListNull(anno_silver_core_location);
		}

		@Override
		public PlexerClassListNull constructDirect(Object[] children, Object[] annos) {
					// The children array is ignored. Reset to 0, the counter reads annos[0] as the
					// location.
					int counter = 0;
		counter = 0;
		Object anno_silver_core_location = annos[counter++];
		{
			return new PlexerClassListNull(anno_silver_core_location);
		}
		}

		@Override
		public final String getName() {
			return "silver:compiler:modification:copper:lexerClassListNull";
		}

		@Override
		public final common.RTTIManager.Nonterminalton<NLexerClassList> getNonterminalton() {
			return NLexerClassList.nonterminalton;
		}

		@Override
		public final String getTypeUnparse() {
			return "cl::LexerClassList ::= ";
		}

		@Override
		public final int getChildCount() {
			return 0;
		}

		@Override
		public final int getAnnoCount() {
			// The single annotation is location, which agrees with expectedAnnotationNames in
			// reify.
			return 1;
		}

		public final String[] getOccursInh() {
			return PlexerClassListNull.occurs_inh;
		}

		@Override
		public final String[] getChildTypes() {
			return PlexerClassListNull.childTypes;
		}

		@Override
		public final common.Lazy[][] getChildInheritedAttributes() {
			return PlexerClassListNull.childInheritedAttributes;
		}
	}

	@Override
	public final common.RTTIManager.Prodleton<PlexerClassListNull> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NLexerClassList> factory = new Factory();

	public static final class Factory extends NodeFactory<NLexerClassList> {
		@Override
		public final NLexerClassList invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The children array is not read, and annotations[0] must hold the location.
			return new PlexerClassListNull(annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// The nested AppTypeRep applies a function type to its parameter type and then to its
			// result type: one named location parameter of type Location, giving a LexerClassList.
			return new AppTypeRep(new AppTypeRep(new common.FunctionTypeRep(/*Fn*/0, new String[] {"location"}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:copper:LexerClassList"));
		}

		public final String toString() {
			return "silver:compiler:modification:copper:lexerClassListNull";
		}
	}
}
