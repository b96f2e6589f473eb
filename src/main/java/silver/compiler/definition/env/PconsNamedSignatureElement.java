/*
 * Defines the cons production of a named-signature-elements list: a node holding a head element h
 * and a tail list t. Each of its synthesized attributes combines one attribute of h with the
 * matching list attribute of t. Decorating a chain of these nodes therefore yields whole lists of
 * elements, names, short names and types, plus a union of free type variables.
 * initProductionAttributeDefinitions installs the attribute code into static tables, and
 * getSynthesized looks it up by index. Prodleton rebuilds a node from an AST after checking type,
 * arity and annotations, while Factory builds one from a positional child array.
 */
package silver.compiler.definition.env;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.type.PsetUnionTyVars;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

/**
 * Non-forwarding production with two children and no annotations; children are stored lazily and
 * forced on first access.
 */
public final class PconsNamedSignatureElement extends NNamedSignatureElements {
	
	/**
	 * Child indexes: h is the head element and t is the rest of the list.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	/**
	 * Nonterminal names of the children in index order, returned by Prodleton.getChildTypes for
	 * reflection.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:definition:env:NamedSignatureElements"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_consNamedSignatureElement;
	public static final String[] occurs_local;
	/**
	 * One slot per inherited attribute of the result nonterminal, read by
	 * getForwardInheritedAttributes, even though this production does not forward.
	 */
	public static final Lazy[] forwardInheritedAttributes;
	/**
	 * Indexed by the Init constants for synthesized attributes of NamedSignatureElements; the
	 * slots this production uses are filled by initProductionAttributeDefinitions.
	 */
	public static final Lazy[] synthesizedAttributes;
	public static final Lazy[][] childInheritedAttributes;
	public static final Lazy[][][] childTransInheritedAttributes;
	public static final Lazy[][] childTransDecSites;
	public static final Lazy[] localAttributes;
	public static final Lazy[] localDecSites;
	/**
	 * Per-local flag read by getLocalIsForward.
	 */
	public static final boolean[] localIsForward;
	public static final Lazy[][] localInheritedAttributes;
	public static final Lazy[][][] localTransInheritedAttributes;
	public static final Lazy[][] localTransDecSites;
	static {
		occurs_local = new String[num_local_attrs];
		forwardInheritedAttributes = new Lazy[NNamedSignatureElements.num_inh_attrs];
		synthesizedAttributes = new Lazy[NNamedSignatureElements.num_syn_attrs];
		childInheritedAttributes = new Lazy[2][];
		// Row 0 is sized by the head's nonterminal (NamedSignatureElement) and row 1 by the tail's
		// (NamedSignatureElements), so indexes into each row must use that child's attribute
		// numbering.
		childInheritedAttributes[0] = new Lazy[NNamedSignatureElement.num_inh_attrs];
		childTransInheritedAttributes = new Lazy[2][][];
		// Translation-attribute tables have one slot per synthesized attribute of the child's
		// nonterminal.
		childTransInheritedAttributes[0] = new Lazy[NNamedSignatureElement.num_syn_attrs][];
		childTransDecSites = new Lazy[2][];
		childTransDecSites[0] = new Lazy[NNamedSignatureElement.num_syn_attrs];
		childInheritedAttributes[1] = new Lazy[NNamedSignatureElements.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NNamedSignatureElements.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NNamedSignatureElements.num_syn_attrs];
		localAttributes = new Lazy[num_local_attrs];
		localDecSites = new Lazy[num_local_attrs];
		localIsForward = new boolean[num_local_attrs];
		localInheritedAttributes = new Lazy[num_local_attrs][];
		localTransInheritedAttributes = new Lazy[num_local_attrs][][];
		localTransDecSites = new Lazy[num_local_attrs][];
	}
	/**
	 * One entry per child, in child index order.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_h;
	private Object child_t;
	/**
	 * Primary constructor; the other constructors delegate here, defaulting isUniqueInvocation to
	 * false and origin to null.
	 */
	public PconsNamedSignatureElement(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
		super(isUniqueInvocation);
		this.child_h = c_h;
		this.child_t = c_t;
	}
	public PconsNamedSignatureElement(final NOriginInfo origin, final Object c_h, final Object c_t) {
		this(origin, false, c_h, c_t);
	}
	public PconsNamedSignatureElement(final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
		this(null, isUniqueInvocation, c_h, c_t);
	}
	public PconsNamedSignatureElement(final Object c_h, final Object c_t) {
		this(null, c_h, c_t);
	}
	public final NNamedSignatureElement getChild_h() {
		// Forces the stored thunk once and replaces it with the value, so later calls and
		// getChildLazy see the evaluated head.
		NNamedSignatureElement undecChild = (NNamedSignatureElement) Util.demand(this.child_h);
		this.child_h = undecChild;
		return undecChild;
	}
	public final NNamedSignatureElements getChild_t() {
		NNamedSignatureElements undecChild = (NNamedSignatureElements) Util.demand(this.child_t);
		this.child_t = undecChild;
		return undecChild;
	}
	public Object getChild(final int index) {
		Object child;
		switch(index) {
			case 0: child = this.getChild_h(); break;
			case 1: child = this.getChild_t(); break;
			// Indexes other than 0 and 1 give null.
			default: child = null;
		}
		return child;
	}
	public Object getChildLazy(final int index) {
		Object child;
		switch(index) {
			case 0: child = this.child_h; break;
			case 1: child = this.child_t; break;
			default: child = null;
		}
		return child;
	}
	public Lazy getChildDecSite(final int index) {
		Lazy decSite;
		switch(index) {
			// No child has a decoration site, so this yields null for every index.
			default: decSite = null;
		}
		return decSite;
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	public Lazy getSynthesized(final int index) {
		// Yields null for any attribute whose slot initProductionAttributeDefinitions has not
		// filled.
		return PconsNamedSignatureElement.synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PconsNamedSignatureElement.localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PconsNamedSignatureElement.childInheritedAttributes[key];
	}
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PconsNamedSignatureElement.localTransInheritedAttributes[key];
	}
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PconsNamedSignatureElement.childTransInheritedAttributes[key];
	}
	public Lazy[] getLocalTransDecSites(final int key) {
		return PconsNamedSignatureElement.localTransDecSites[key];
	}
	public Lazy[] getChildTransDecSites(final int key) {
		return PconsNamedSignatureElement.childTransDecSites[key];
	}
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds a plain node from the lazily undecorated children of the decorated context,
		// without forcing them.
		return new PconsNamedSignatureElement(context.childUndecoratedLazy(i_h), context.childUndecoratedLazy(i_t));
	}
	public boolean hasForward() {
		// Returns false; evalForward below throws if it is called anyway.
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:env:consNamedSignatureElement erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return PconsNamedSignatureElement.forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) {
		return PconsNamedSignatureElement.localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return PconsNamedSignatureElement.localDecSites[key];
	}
	public boolean getLocalIsForward(final int key) {
		return PconsNamedSignatureElement.localIsForward[key];
	}
	public final int getNumberOfLocalAttrs() {
		return PconsNamedSignatureElement.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return PconsNamedSignatureElement.occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:definition:env:consNamedSignatureElement";
	}
	/**
	 * Computes the node's runtime type by checking each child's reflected type against its
	 * declared nonterminal, which forces both children.
	 */
	public final TypeRep getType() {

		try {
			// A failed unification, or any SilverException raised while getting the child's type,
			// is rewrapped in a TraceException that names child h.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"), Reflection.getType(this.getChild_h())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:env:consNamedSignatureElement'", s);
		}

		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:env:consNamedSignatureElement'", s);
		}
		// The result is NamedSignatureElements whatever the children are.
		return new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements");
	}
	/**
	 * Must run before attributes of these nodes are demanded; it fills five synthesized-attribute
	 * slots, each a Lazy evaluated against the decorated node.
	 */
	static void initProductionAttributeDefinitions() {
		PconsNamedSignatureElement.synthesizedAttributes[Init.silver_compiler_definition_env_elements__ON__silver_compiler_definition_env_NamedSignatureElements] = 
				new Lazy() {
						public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// elements takes the head undecorated, via transformUndecorate, and conses it
					// onto the elements list that the decorated tail synthesizes.
					return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_h)), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_env_elements__ON__silver_compiler_definition_env_NamedSignatureElements));
}
					};
		PconsNamedSignatureElement.synthesizedAttributes[Init.silver_compiler_definition_env_elementNames__ON__silver_compiler_definition_env_NamedSignatureElements] = 
				new Lazy() {
						public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// For a head whose elementName is x over a tail whose elementNames is [y, z],
					// this gives [x, y, z].
					return Pcons.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_env_elementNames__ON__silver_compiler_definition_env_NamedSignatureElements));
}
					};
		PconsNamedSignatureElement.synthesizedAttributes[Init.silver_compiler_definition_env_elementShortNames__ON__silver_compiler_definition_env_NamedSignatureElements] = 
				new Lazy() {
						public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// Same cons pattern, using the head's elementShortName.
					return Pcons.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_definition_env_elementShortName__ON__silver_compiler_definition_env_NamedSignatureElement), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_env_elementShortNames__ON__silver_compiler_definition_env_NamedSignatureElements));
}
					};
		PconsNamedSignatureElement.synthesizedAttributes[Init.silver_compiler_definition_env_elementTypes__ON__silver_compiler_definition_env_NamedSignatureElements] = 
				new Lazy() {
						public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// The head contributes its typerep attribute, so elementTypes lines up
					// position by position with elementNames.
					return Pcons.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_env_elementTypes__ON__silver_compiler_definition_env_NamedSignatureElements));
}
					};
		PconsNamedSignatureElement.synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignatureElements] = 
				new Lazy() {
						public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// Free variables are not consed: setUnionTyVars merges the head's
					// freeVariables with the tail's.
					return PsetUnionTyVars.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignatureElement), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignatureElements));
}
					};
	}
	public static final class Prodleton extends RTTIManager.Prodleton<PconsNamedSignatureElement> {
		/**
		 * Checks in order that the requested result type unifies with NamedSignatureElements, that
		 * there are exactly two child ASTs, and that there are no annotations; each failed check
		 * throws a SilverError.
		 */
		public PconsNamedSignatureElement reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:consNamedSignatureElement AST.");
			if(childASTs.length != 2)
				throw new SilverError("Production silver:compiler:definition:env:consNamedSignatureElement expected 2 child(ren), but got " + childASTs.length + ".");
			// Empty list, so supplying any annotation name makes Arrays.equals fail.
			final String[] expectedAnnotationNames = new String[0];
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:env:consNamedSignatureElement expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_h = null;
			Object c_t = null;
			try {
				// A SilverException while reifying a child is rewrapped with the production name,
				// the child name, the child count and that child's index.
				c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"), childASTs[0]);
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:consNamedSignatureElement", "h", 2, 0, s);
			}
			try {
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements"), childASTs[1]);
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:consNamedSignatureElement", "t", 2, 1, s);
			}
			return new PconsNamedSignatureElement(c_h, c_t);
		}
		public PconsNamedSignatureElement constructDirect(final Object[] children, final Object[] annos) {
			// Reads children positionally, head at index 0 then tail at index 1; annos is not
			// used.
			int counter = 0;
			final Object c_h = children[counter];
			counter++;
			final Object c_t = children[counter];
			counter++;
			counter = 0;
			return new PconsNamedSignatureElement(c_h, c_t);
		}
		public String getName() {
			return "silver:compiler:definition:env:consNamedSignatureElement";
		}
		public RTTIManager.Nonterminalton<NNamedSignatureElements> getNonterminalton() {
			return NNamedSignatureElements.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::NamedSignatureElements ::= h::NamedSignatureElement t::NamedSignatureElements ";
		}
		public int getChildCount() {
			return 2;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			// occurs_inh is not declared in this class, so it comes from a superclass.
			return PconsNamedSignatureElement.occurs_inh;
		}
		public String[] getChildTypes() {
			return PconsNamedSignatureElement.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PconsNamedSignatureElement.childInheritedAttributes;
		}
		}
	public RTTIManager.Prodleton<PconsNamedSignatureElement> getProdleton() {
		return this.prodleton;
	}
	/**
	 * Single shared Prodleton, returned by getProdleton for every instance.
	 */
	public static final RTTIManager.Prodleton<PconsNamedSignatureElement> prodleton = new PconsNamedSignatureElement.Prodleton();
	public static final NodeFactory<NNamedSignatureElements> factory = new Factory();
	public static final class Factory extends NodeFactory<NNamedSignatureElements> {
		public final NNamedSignatureElements invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Creates the node without forcing either child; the origin context and annotations
			// are not used.
			return new PconsNamedSignatureElement(children[0], children[1]);
		}
		public final AppTypeRep getType() {
			TypeRep t;
			TypeRep arg1;
			// Builds NamedSignatureElement -> NamedSignatureElements -> NamedSignatureElements,
			// which has no type variables.
			t = new FunctionTypeRep(2, new String[0]);
			arg1 = new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement");
			t = new AppTypeRep(t,arg1);
			arg1 = new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements");
			t = new AppTypeRep(t,arg1);
			arg1 = new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements");
			return new AppTypeRep(t,arg1);
		}
		public String toString() {
			return "silver:compiler:definition:env:consNamedSignatureElement";
		}
	}
}
