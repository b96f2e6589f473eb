/*
 * Represents the Document production text, which holds one String child and whose result attribute
 * is that string, taken as is. Attribute equations live in static tables shared by every text
 * node, and initProductionAttributeDefinitions must fill the result slot before any decorated text
 * is asked for it. The Prodleton rebuilds a text from a reflected AST after checking the result
 * type, the child count and that there are no annotations. The Factory builds one directly from a
 * children array, and the node never forwards.
 */
package silver.langutil.pp;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production text: a Document that lays out as its string, unchanged and on the current line.
 */
public final class Ptext extends NDocument {

	public static final int i_s = 0;
	public static final String[] childTypes = { null };
	public static final int num_local_attrs = Init.count_local__ON__silver_langutil_pp_text;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These static tables are shared by every text node and indexed by the attribute numbers on
	 * Document, so their sizes come from NDocument's inherited and synthesized counts.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One entry per child; nothing in this class fills entry 0, the String child s.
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
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_s;

	/**
	 * isUniqueInvocation is handed to the NDocument constructor, and s is kept unforced until
	 * getChild_s.
	 */
	public Ptext(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
		super(isUniqueInvocation);
		this.child_s = c_s;
	}

	/**
	 * The shorter constructors default origin to null and isUniqueInvocation to false.
	 */
	public Ptext(final NOriginInfo origin, final Object c_s) { this(origin, false, c_s); }
	public Ptext(final boolean isUniqueInvocation, final Object c_s) { this(null, isUniqueInvocation, c_s); }
	public Ptext(final Object c_s) { this(null, c_s); }

	/**
	 * Forces s and stores the forced StringCatter back, so getChildLazy afterwards returns it
	 * instead of the original argument.
	 */
	public final common.StringCatter getChild_s() {
		final common.StringCatter result = (common.StringCatter) Util.demand(child_s);
		child_s = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_s();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_s;
		default:
			return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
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
		// No child is a nonterminal, so undecorating yields this same node.
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:langutil:pp:text erroneously claimed to forward");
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
		return "silver:langutil:pp:text";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Forces s and checks that its runtime type unifies with String; a mismatch throws,
			// and any SilverException is wrapped with the child and production names before the
			// Document type is returned.
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_s()))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:langutil:pp:text'", e);
		}
		return new BaseTypeRep("silver:langutil:pp:Document");
	}

	/**
	 * Writes the result equation into synthesizedAttributes at the slot index Init assigns to
	 * result on Document; until this runs that slot is null, so a read before grammar
	 * initialisation finds no equation.
	 */
	static void initProductionAttributeDefinitions() {
		// The layout of a text is the string itself.
		synthesizedAttributes[Init.silver_langutil_pp_result__ON__silver_langutil_pp_Document] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// childAsIs returns the child undecorated, which suits a String; a text whose s is
			// "ab" has result "ab".
			return (common.StringCatter) context.childAsIs(i_s);
		}};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<Ptext> {

		@Override
		public Ptext reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The assert runs only when the JVM has assertions enabled.
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:langutil:pp:Document");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:langutil:pp:text AST.");
			}
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:langutil:pp:text expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] { };
			// The expected list is empty, so any annotation name makes the arrays unequal and
			// reify fails.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:langutil:pp:text expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_s = null;
			try {
				c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (final SilverException e) {
				// A failure to reify the child as a String is wrapped with the production name,
				// the child name s, the child count 1 and its index 0.
				throw new ChildReifyTraceException("silver:langutil:pp:text", "s", 1, 0, e);
			}
			return new Ptext(c_s);
		}

		@Override
		public Ptext constructDirect(final Object[] children, final Object[] annos) {
			// Takes the only child from children[0]; annos is not read, matching getAnnoCount of
			// 0.
			int counter = 0;
			final Object c_s = children[counter];
			counter++;
			counter = 0;
			return new Ptext(c_s);
		}

		@Override
		public String getName() {
			return "silver:langutil:pp:text";
		}

		@Override
		public RTTIManager.Nonterminalton<NDocument> getNonterminalton() {
			return NDocument.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Document ::= s::String ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			// occurs_inh is not declared in this class, so this names the static inherited from
			// the superclass chain.
			return Ptext.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return Ptext.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return Ptext.childInheritedAttributes;
		}
	}

	/**
	 * One shared Prodleton serves every text node; getProdleton below returns it.
	 */
	public static final RTTIManager.Prodleton<Ptext> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<Ptext> getProdleton() {
		return Ptext.prodleton;
	}

	public static final NodeFactory<NDocument> factory = new Factory();

	public static final class Factory extends NodeFactory<NDocument> {

		@Override
		public final NDocument invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses children[0] as s; originCtx and annotations are not read, so the node is built
			// with a null origin and isUniqueInvocation false.
			return new Ptext(children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// The type is a one-argument function from String to Document.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:langutil:pp:Document"));
		}

		@Override
		public final String toString() {
			return "silver:langutil:pp:text";
		}
	}
}
