/*
 * Represents one parsed constraint as a tree node with seven children: three keyword tokens, the
 * attribute name at, its bracketed type arguments attl, the type i and the target type t, plus a
 * location annotation. It also defines how the node's attributes are computed once it is
 * decorated. Nodes are built by the reflective Prodleton, by the Factory or by the constructors,
 * which store each child unevaluated; the getChild accessors force each child and cache it.
 * initProductionAttributeDefinitions fills the shared static rule tables, which getSynthesized and
 * getLocal then read by key. Most rules start from one attribute lookup on at: they report errors,
 * build the renamed attribute type, and emit one occurs-context and one occurs-instance
 * declaration.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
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

import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.env.CAoccursDefs;
import silver.compiler.definition.type.NKind;
import silver.compiler.definition.type.ParrowKind;
import silver.compiler.definition.type.PinhSetKind;
import silver.compiler.definition.type.PperformRenaming;
import silver.compiler.definition.type.PprettyKind;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PsynOccursContext;
import silver.compiler.definition.type.PzipVarsAndTypesIntoSubstitution;
import silver.core.Alocation;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcompose;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pfoldr;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pimplode;
import silver.core.Ppair;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

// Constraint of the form: attribute at<attl> i occurs on t
public final class PsynOccursConstraint extends NConstraint {
	/**
	 * Child positions, in the order the constructors and reify take the children. 0 is the
	 * attribute keyword, 1 the name at, 2 the type arguments attl, 3 the type i, 4 and 5 the
	 * occurs and on keywords, and 6 the target type t. getChild, getChildLazy, evalUndecorate and
	 * every attribute rule index children through these constants, so reordering the constructor
	 * parameters means changing all of them together.
	 */
	public static final int i__G_6 = 0;
	public static final int i_at = 1;
	public static final int i_attl = 2;
	public static final int i_i = 3;
	public static final int i__G_2 = 4;
	public static final int i__G_1 = 5;
	public static final int i_t = 6;
	/**
	 * Declared type name of each child by position. It is null at 0, 4 and 5, the three keyword
	 * token positions, where no nonterminal type is recorded. Prodleton.getChildTypes exposes this
	 * array.
	 */
	public static final String[] childTypes = { null, "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:type:syntax:TypeExpr", null, null, "silver:compiler:definition:type:syntax:TypeExpr" };
	/**
	 * Number of local attributes on this production, taken from Init. Every local table below is
	 * sized by it, and the local keys used in initProductionAttributeDefinitions index into those
	 * tables.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_synOccursConstraint;
	/**
	 * Local attribute names by local key, read by getNameOfLocalAttr.
	 */
	public static final String[] occurs_local = new String[PsynOccursConstraint.num_local_attrs];
	/**
	 * Rules for attributes given to a forward. hasForward is false for this production, so these
	 * slots are never consulted for a real forward.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NConstraint.num_inh_attrs];
	/**
	 * Synthesized-attribute rules shared by every node of this production, indexed by the
	 * Constraint attribute keys from Init. This class fills the unparse, contexts, errors,
	 * occursDefs and lexicalTyVarKinds slots.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NConstraint.num_syn_attrs];
	/**
	 * Inherited-attribute rules that this production supplies to each child, with one inner array
	 * per child position. The static block sizes the inner arrays for the four nonterminal
	 * children; the three token positions are left null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	/**
	 * Translation inherited rules per child, indexed first by child position and then by that
	 * child's synthesized-attribute key, which is why the inner length is num_syn_attrs.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[7][][];
	/**
	 * Decoration sites per child and synthesized-attribute key, laid out the same way as
	 * childTransInheritedAttributes.
	 */
	public static final Lazy[][] childTransDecSites = new Lazy[7][];
	static  {
		// Children 1, 2, 3 and 6 get tables sized from their own nonterminal's attribute counts:
		// QName, BracketedOptTypeExprs and TypeExpr, with the TypeExpr sizing serving both i and
		// t. Positions 0, 4 and 5 hold keyword tokens and get no table.
		childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NQName.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NQName.num_syn_attrs];
		childInheritedAttributes[2] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs];

		childInheritedAttributes[3] = new Lazy[NTypeExpr.num_inh_attrs];
		childTransInheritedAttributes[3] = new Lazy[NTypeExpr.num_syn_attrs][];
		childTransDecSites[3] = new Lazy[NTypeExpr.num_syn_attrs];

		childInheritedAttributes[6] = new Lazy[NTypeExpr.num_inh_attrs];
		childTransInheritedAttributes[6] = new Lazy[NTypeExpr.num_syn_attrs][];
		childTransDecSites[6] = new Lazy[NTypeExpr.num_syn_attrs];

	}
	/**
	 * Local-attribute rules by local key, filled by initProductionAttributeDefinitions and read
	 * through getLocal.
	 */
	public static final Lazy[] localAttributes = new Lazy[PsynOccursConstraint.num_local_attrs];
	/**
	 * Decoration site and forward flag of each local under the same keys, read by getLocalDecSite
	 * and getLocalIsForward.
	 */
	public static final Lazy[] localDecSites = new Lazy[PsynOccursConstraint.num_local_attrs];
	public static final boolean[] localIsForward = new boolean[PsynOccursConstraint.num_local_attrs];
	/**
	 * Inherited rules passed to each decorated local, together with the translation tables below,
	 * all indexed by local key like the child tables.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[PsynOccursConstraint.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PsynOccursConstraint.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PsynOccursConstraint.num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[PsynOccursConstraint.num_local_attrs];
	/**
	 * Child values as passed to a constructor, each either the value itself or an unevaluated
	 * thunk. The typed getChild accessors overwrite a field with its forced value, so after the
	 * first access the field holds the plain value.
	 */
	private Object childAttributeKwd;
	private Object childName;
	private Object childTypeArgs;
	private Object childInstType;
	private Object childOccursKwd;
	private Object childOnKwd;
	private Object childTargetType;
	/**
	 * Shared reflective descriptor returned by getProdleton. It rebuilds nodes of this production
	 * from an AST or from a plain child array.
	 */
	public static final RTTIManager.Prodleton<PsynOccursConstraint> prodleton = new Prodleton();
	/**
	 * Shared factory that builds this production from positional child and annotation arrays.
	 */
	public static final NodeFactory<NConstraint> factory = new Factory();
	/**
	 * Reflective descriptor for this production. reify and constructDirect build new nodes, while
	 * the remaining methods report the name, signature text, child and annotation counts, and the
	 * static tables.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PsynOccursConstraint> {
		/**
		 * Rebuilds a node from an AST after checking its shape. The requested result type must
		 * unify with Constraint, there must be exactly seven child ASTs, and the annotation names
		 * must be exactly the single location name. Each child is then reified against its
		 * expected type in order. A failure is rethrown with the production name, the child's name
		 * and its position out of seven. A five-child AST, for example, fails with a message
		 * saying seven were expected and five found, before any child is reified.
		 */
		public PsynOccursConstraint reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and ASTs are parallel arrays, so each annotation name pairs with the AST at
			// the same index.
			assert annotationNames.length == annotationASTs.length;
			int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
			// Unification can bind type variables inside resultType, so a caller that asks for a
			// still-unknown type learns it is Constraint. A caller that asks for any other base
			// type gets an error before any child is read.
			if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + (resultType.toString()) + ", but found " + (givenType.toString()) + " production silver:compiler:definition:type:syntax:synOccursConstraint AST."); }
			if (childASTs.length != 7) { throw new SilverError("Production silver:compiler:definition:type:syntax:synOccursConstraint expected 7 child(ren), but got " + (childASTs.length) + "."); }
			final String[] expectedAnnotationNames = { "silver:core:location" };
			// Arrays.equals compares both length and order, so a missing location, an extra
			// annotation or a different name all throw here, and the message lists both sets of
			// names.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:type:syntax:synOccursConstraint expected " + (Util.namesToString(expectedAnnotationNames, "no")) + " annotation(s), but got " + (Util.namesToString(annotationNames, "none")) + "."); }
			// Only the annotation variable starts as null. Each child variable is assigned inside
			// its own try, and every catch rethrows, so no child is read unassigned.
			Object c_attributeKwd, c_name, c_typeArgs, c_instType, c_occursKwd, c_onKwd, c_targetType, a_silver_core_location = null;
			try {
			// Child 0 is reified as the attribute keyword token; a failure is traced under its
			// internal name _G_6 at index 0.
			c_attributeKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[0]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "_G_6", 7, 0, e); }
			try {
			c_name = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "at", 7, 1, e); }
			try {
			c_typeArgs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[2]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "attl", 7, 2, e); }
			try {
			// i is reified as an ordinary TypeExpr, the same as t; its kind is only checked later
			// by the errors rule.
			c_instType = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[3]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "i", 7, 3, e); }
			try {
			c_occursKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[4]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "_G_2", 7, 4, e); }
			try {
			c_onKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[5]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "_G_1", 7, 5, e); }
			try {
			c_targetType = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[6]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "t", 7, 6, e); }
			try {
			// A failure in the location annotation goes through the annotation trace exception,
			// which carries the annotation's name instead of a child index.
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]); } catch (SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "silver:core:location", e); }
			// Built through the eight-argument constructor, so the new node has a null origin and
			// isUnique false.
			return new PsynOccursConstraint(c_attributeKwd, c_name, c_typeArgs, c_instType, c_occursKwd, c_onKwd, c_targetType, a_silver_core_location);
		}
		/**
		 * Builds a node from values that are already evaluated or still lazy, without any checks.
		 * children must hold the seven children in child-index order, and annos must hold the
		 * location at index 0. A shorter array throws ArrayIndexOutOfBoundsException, and a value
		 * of the wrong type is only caught when its accessor casts it.
		 */
		public PsynOccursConstraint constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_attributeKwd = children[counter];
			counter++;
			final Object c_name = children[counter];
			counter++;
			final Object c_typeArgs = children[counter];
			counter++;
			final Object c_instType = children[counter];
			counter++;
			final Object c_occursKwd = children[counter];
			counter++;
			final Object c_onKwd = children[counter];
			counter++;
			final Object c_targetType = children[counter];
			counter++;
			// Annotation indices start again at zero, independent of the child count.
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PsynOccursConstraint(c_attributeKwd, c_name, c_typeArgs, c_instType, c_occursKwd, c_onKwd, c_targetType, a_silver_core_location);
		}
		/**
		 * Full production name, the same string that getName returns on nodes and that appears in
		 * the error messages.
		 */
		public String getName() { return "silver:compiler:definition:type:syntax:synOccursConstraint"; }
		public RTTIManager.Nonterminalton<NConstraint> getNonterminalton() { return NConstraint.nonterminalton; }
		/**
		 * Signature text for display; the names at, attl, i and t match the child names used in
		 * the reify trace messages.
		 */
		public String getTypeUnparse() { return "top::Constraint ::= 'attribute' at::QName attl::BracketedOptTypeExprs i::TypeExpr 'occurs' 'on' t::TypeExpr "; }
		/**
		 * These counts must stay in step with getNumberOfChildren and with the single annotation
		 * that reify expects.
		 */
		public int getChildCount() { return 7; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return PsynOccursConstraint.occurs_inh; }
		public String[] getChildTypes() { return PsynOccursConstraint.childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return PsynOccursConstraint.childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<PsynOccursConstraint> getProdleton() { return prodleton; }
	/**
	 * Main constructor. It stores the seven children exactly as given, without forcing any of
	 * them, and passes isUnique and the location annotation on to the Constraint base class.
	 */
	public PsynOccursConstraint(final NOriginInfo $originInfo, final boolean isUnique, final Object c_attributeKwd, final Object c_name, final Object c_typeArgs, final Object c_instType, final Object c_occursKwd, final Object c_onKwd, final Object c_targetType, final Object a_silver_core_location) {
		super(isUnique, a_silver_core_location);
		this.childAttributeKwd = c_attributeKwd;
		this.childName = c_name;
		this.childTypeArgs = c_typeArgs;
		this.childInstType = c_instType;
		this.childOccursKwd = c_occursKwd;
		this.childOnKwd = c_onKwd;
		this.childTargetType = c_targetType;
	}
	/**
	 * Convenience overloads, each filling in one default and delegating until the call reaches the
	 * main constructor. A missing isUnique becomes false and a missing origin becomes null.
	 */
	public PsynOccursConstraint(final NOriginInfo $originInfo, final Object c_attributeKwd, final Object c_name, final Object c_typeArgs, final Object c_instType, final Object c_occursKwd, final Object c_onKwd, final Object c_targetType, final Object a_silver_core_location) { this($originInfo, false, c_attributeKwd, c_name, c_typeArgs, c_instType, c_occursKwd, c_onKwd, c_targetType, a_silver_core_location); }
	public PsynOccursConstraint(final boolean isUnique, final Object c_attributeKwd, final Object c_name, final Object c_typeArgs, final Object c_instType, final Object c_occursKwd, final Object c_onKwd, final Object c_targetType, final Object a_silver_core_location) { this(null, isUnique, c_attributeKwd, c_name, c_typeArgs, c_instType, c_occursKwd, c_onKwd, c_targetType, a_silver_core_location); }
	public PsynOccursConstraint(final Object c_attributeKwd, final Object c_name, final Object c_typeArgs, final Object c_instType, final Object c_occursKwd, final Object c_onKwd, final Object c_targetType, final Object a_silver_core_location) { this(null, c_attributeKwd, c_name, c_typeArgs, c_instType, c_occursKwd, c_onKwd, c_targetType, a_silver_core_location); }
	/**
	 * Forces child 0 with Util.demand, casts it, and writes the forced value back. Later calls,
	 * and getChildLazy, then see the evaluated token instead of re-running a thunk. Every child
	 * accessor below follows the same pattern. A value of the wrong type fails here with a
	 * ClassCastException.
	 */
	public final TAttribute_kwd getChild__G_6() {
		final TAttribute_kwd forced = (TAttribute_kwd) Util.demand(this.childAttributeKwd);
		this.childAttributeKwd = forced;
		return forced;
	}
	public final NQName getChild_at() {
		final NQName forced = (NQName) Util.demand(this.childName);
		this.childName = forced;
		return forced;
	}
	public final NBracketedOptTypeExprs getChild_attl() {
		final NBracketedOptTypeExprs forced = (NBracketedOptTypeExprs) Util.demand(this.childTypeArgs);
		this.childTypeArgs = forced;
		return forced;
	}
	public final NTypeExpr getChild_i() {
		final NTypeExpr forced = (NTypeExpr) Util.demand(this.childInstType);
		this.childInstType = forced;
		return forced;
	}
	public final TOccurs_kwd getChild__G_2() {
		final TOccurs_kwd forced = (TOccurs_kwd) Util.demand(this.childOccursKwd);
		this.childOccursKwd = forced;
		return forced;
	}
	public final TOn_kwd getChild__G_1() {
		final TOn_kwd forced = (TOn_kwd) Util.demand(this.childOnKwd);
		this.childOnKwd = forced;
		return forced;
	}
	public final NTypeExpr getChild_t() {
		final NTypeExpr forced = (NTypeExpr) Util.demand(this.childTargetType);
		this.childTargetType = forced;
		return forced;
	}
	/**
	 * Positional access that forces the child through its typed accessor. Any index outside 0 to 6
	 * returns null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case i__G_6:
				return this.getChild__G_6();
			case i_at:
				return this.getChild_at();
			case i_attl:
				return this.getChild_attl();
			case i_i:
				return this.getChild_i();
			case i__G_2:
				return this.getChild__G_2();
			case i__G_1:
				return this.getChild__G_1();
			case i_t:
				return this.getChild_t();
			default:
				return null;
		}
	}
	/**
	 * Uses the same positions as getChild but returns the stored object unforced. That object may
	 * still be a thunk or, once its accessor has run, the cached value.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case i__G_6:
				return this.childAttributeKwd;
			case i_at:
				return this.childName;
			case i_attl:
				return this.childTypeArgs;
			case i_i:
				return this.childInstType;
			case i__G_2:
				return this.childOccursKwd;
			case i__G_1:
				return this.childOnKwd;
			case i_t:
				return this.childTargetType;
			default:
				return null;
		}
	}
	/**
	 * No child has a separate decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default:
				return null;
		}
	}
	/**
	 * Must agree with the seven index constants and with the child counts used by reify and
	 * constructDirect.
	 */
	public final int getNumberOfChildren() { return 7; }
	/**
	 * These lookups read the shared static tables by key; a key beyond a table's length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int key) { return synthesizedAttributes[key]; }
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
	/**
	 * Builds an undecorated copy of the node. The three keyword tokens are reused as stored. at,
	 * attl, i and t are taken from the decorated context's undecorated children instead of from
	 * this node's fields. The location annotation is passed through unchanged.
	 */
	public Node evalUndecorate(final DecoratedNode context) { return new PsynOccursConstraint(this.childAttributeKwd, context.childUndecoratedLazy(i_at), context.childUndecoratedLazy(i_attl), context.childUndecoratedLazy(i_i), this.childOccursKwd, this.childOnKwd, context.childUndecoratedLazy(i_t), this.anno_silver_core_location); }
	/**
	 * There is no forward, so evalForward is never reached through normal forwarding; calling it
	 * directly throws an internal error.
	 */
	public boolean hasForward() { return false; }
	public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production silver:compiler:definition:type:syntax:synOccursConstraint erroneously claimed to forward"); }
	public Lazy getForwardInheritedAttributes(final int key) { return forwardInheritedAttributes[key]; }
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	public final int getNumberOfLocalAttrs() { return PsynOccursConstraint.num_local_attrs; }
	/**
	 * i must be a local key below num_local_attrs.
	 */
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	public String getName() { return "silver:compiler:definition:type:syntax:synOccursConstraint"; }
	/**
	 * Checks each child's runtime type against its declared type, in child order, before answering
	 * Constraint. Each check forces that child through its accessor, so calling getType evaluates
	 * all seven children. The first failure stops the method, and failures raised as
	 * SilverException are rethrown wrapped with the child's name.
	 */
	public final TypeRep getType() {
		try { if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_6()))) throw new SilverInternalError("Unification failed."); } catch (SilverException s) { throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:definition:type:syntax:synOccursConstraint'", s); }

		try { if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_at()))) throw new SilverInternalError("Unification failed."); } catch (SilverException s) { throw new TraceException("While constructing type of child 'at' of production 'silver:compiler:definition:type:syntax:synOccursConstraint'", s); }

		try { if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_attl()))) throw new SilverInternalError("Unification failed."); } catch (SilverException s) { throw new TraceException("While constructing type of child 'attl' of production 'silver:compiler:definition:type:syntax:synOccursConstraint'", s); }

		try { if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_i()))) throw new SilverInternalError("Unification failed."); } catch (SilverException s) { throw new TraceException("While constructing type of child 'i' of production 'silver:compiler:definition:type:syntax:synOccursConstraint'", s); }

		try { if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(this.getChild__G_2()))) throw new SilverInternalError("Unification failed."); } catch (SilverException s) { throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:type:syntax:synOccursConstraint'", s); }

		try { if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(this.getChild__G_1()))) throw new SilverInternalError("Unification failed."); } catch (SilverException s) { throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:synOccursConstraint'", s); }

		try { if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_t()))) throw new SilverInternalError("Unification failed."); } catch (SilverException s) { throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:synOccursConstraint'", s); }

		// Constraint takes no type parameters, so once the checks pass the result does not depend
		// on the children.
		return new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
	}
	/**
	 * Installs every attribute rule of this production into the static tables. Each rule is a Lazy
	 * evaluated per decorated node, and it reaches children and locals only through context, so
	 * one installed rule serves every node. The errors, occursDefs and lexicalTyVarKinds
	 * collections get one piece appended per block. Running this method twice would therefore
	 * append each piece twice.
	 */
	static final void initProductionAttributeDefinitions() {
		// unparse rebuilds the constraint text from literal pieces and the children's unparse
		// strings. No space is placed between at and attl, so attl's own text supplies any
		// brackets. For example, with at unparsing as foo, attl as <Integer>, i as i and t as a,
		// the result is: attribute foo<Integer> i occurs on a.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Each append receives its right operand as a thunk, nested from the right, so the
				// string is built only as far as it is demanded.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("attribute "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_at, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_attl, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_i, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new Thunk<Object>(new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" occurs on "), context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr) }, null);
													}
												}) }, null);
											}
										}) }, null);
									}
								}) }, null);
							}
						}) }, null);
					}
				}) }, null);
			}
		};
		// contexts is a one-element list holding a synOccurs context. That context is built from
		// the attribute's full name, the written type arguments, the renamed attribute type
		// attrTy, and the type representations of i and t. The element is a thunk, so none of
		// these values is computed until the list's head is read.
		synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new PsynOccursContext(false, context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_synOccursConstraint), context.childDecoratedSynthesizedLazy(i_attl, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_synOccursConstraint)), context.childDecoratedSynthesizedLazy(i_i, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
					}
				}), ConsCell.nil);
			}
		};
		// dcl is the declaration found by looking up at as an attribute. It is read only by the
		// not-synthesized check, which first confirms that the lookup found something.
		localAttributes[Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((DecoratedNode) context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
			}
		};
		// fName is the full name from the same lookup; it feeds the contexts entry, the
		// not-synthesized error text and instDcl.
		localAttributes[Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((DecoratedNode) context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
			}
		};
		// The errors collection is created by whichever block contributes first and is shared by
		// every piece below; each block repeats the null check before adding its piece.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint); }
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
			// Passes on, unchanged, every error reported by the attribute lookup on at.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((DecoratedNode) context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
			}
		});
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint); }
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Reports a name that resolves to an attribute which is not synthesized, placing
				// the error at the location of at. The && tests found first, so dcl is never read
				// when the lookup failed, and an unresolved name gets only the lookup's own
				// errors. For an inherited attribute whose full name is g:inh, the message reads:
				// g:inh is not a synthesized attribute.
				return ((Boolean)((DecoratedNode) context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() && !((Boolean)context.localDecorated(Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk((Thunk.Evaluable<Object>) new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// at is taken as it was before decoration, so the error is placed
								// on the location annotation of the written name.
								return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_at)))).getAnno_silver_core_location();
							}
						}), new Thunk((Thunk.Evaluable<Object>) new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_synOccursConstraint), new StringCatter(" is not a synthesized attribute") }, null);
							}
						}));
					}
				}), ConsCell.nil) : ConsCell.nil;
			}
		});
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint); }
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Rejects any _ placeholder among the type arguments. When attl's missingCount is
				// above 0 there is one error at attl's location; a count of 0 gives no error.
				return ((Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_attl, Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), Integer.valueOf(0) }, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk((Thunk.Evaluable<Object>) new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_attl)))).getAnno_silver_core_location();
							}
						}), new StringCatter("Attribute type arguments cannot contain _"));
					}
				}), ConsCell.nil) : ConsCell.nil;
			}
		});
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint); }
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Checks the type arguments against the attribute's type scheme in two stages. If
				// the number of bound variables differs from the number of written types, an arity
				// error is reported and the kind comparison is skipped. Only when the counts match
				// are the kinds compared. For a scheme binding two variables while attl gives one
				// type, the message reads: foo expects 2 type variables, but 1 were provided.
				return ((Boolean)new Isilver_core_Eq_Integer().getMember_neq().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>((Thunk.Evaluable<Object>) new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Number of bound variables in the looked-up type scheme.
						return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_173_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
							}
						}) }, null);
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Number of types written in attl.
						return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_attl, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs) }, null);
					}
				}) }, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk((Thunk.Evaluable<Object>) new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// The arity error is placed at the attribute name, not at attl.
								return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_at)))).getAnno_silver_core_location();
							}
						}), new Thunk((Thunk.Evaluable<Object>) new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// The message uses the name as written in at, not the full name
								// fName.
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_at, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" expects "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>((Thunk.Evaluable<Object>) new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>((Thunk.Evaluable<Object>) new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_173_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
																	}
																}) }, null);
															}
														}) }, null);
													}
												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" type variables, but "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>((Thunk.Evaluable<Object>) new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>((Thunk.Evaluable<Object>) new Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_attl, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs) }, null);
																			}
																		}) }, null);
																	}
																}), new StringCatter(" were provided.") }, null);
															}
														}) }, null);
													}
												}) }, null);
											}
										}) }, null);
									}
								}) }, null);
							}
						}));
					}
				}), ConsCell.nil) : ((Boolean)((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)).getMember_neq())).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>((Thunk.Evaluable<Object>) new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { new NodeFactory<NKind>() {
							// Each bound variable is decorated with this node as its parent, only
							// to read its kind.
							public final NKind invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return (NKind) ((Decorable)Util.demandIndex(children, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar); }
							public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Kind")); }
							public final String toString() { return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:160:16"; }
						}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_173_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
							}
						}) }, null);
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { new NodeFactory<NKind>() {
							// Each written type is decorated the same way to read its kind.
							public final NKind invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return (NKind) ((Decorable)Util.demandIndex(children, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type); }
							public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Kind")); }
							public final String toString() { return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:160:59"; }
						}, context.childDecoratedSynthesizedLazy(i_attl, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs) }, null);
					}
				}) }, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk((Thunk.Evaluable<Object>) new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_at)))).getAnno_silver_core_location();
							}
						}), new Thunk((Thunk.Evaluable<Object>) new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_at, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" has kind "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return PprettyKind.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																// The expected kinds are shown as one arrow kind.
																// foldr with arrowKind and a star result turns
																// bound-variable kinds [k1, k2] into arrowKind(k1,
																// arrowKind(k2, star)), which prettyKind then
																// prints.
																return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), ParrowKind.factory, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return new PstarKind(false);
																	}
																}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { new NodeFactory<NKind>() {
																			public final NKind invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return (NKind) ((Decorable)Util.demandIndex(children, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar); }
																			public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Kind")); }
																			public final String toString() { return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:162:77"; }
																		}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_173_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
																			}
																		}) }, null);
																	}
																})));
															}
														}));
													}
												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
													public final Object eval() {
														// The actual kinds of the written types are printed
														// one per type and joined with a comma and a space.
														// They are produced by mapping prettyKind, composed
														// with the kind lookup, over attl's types.
														return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("but type variable(s) have kind(s) "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>((Thunk.Evaluable<Object>) new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(", "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return Util.uncheckedCast(Pcompose.invoke(new OriginContext(context.getNode(), null), PprettyKind.factory, new NodeFactory<NKind>() {
																							public final NKind invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return (NKind) ((Decorable)Util.demandIndex(children, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type); }
																							public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Kind")); }
																							public final String toString() { return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:163:86"; }
																						}));
																					}
																				}), context.childDecoratedSynthesizedLazy(i_attl, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs) }, null);
																			}
																		}));
																	}
																}), new StringCatter(".") }, null);
															}
														}) }, null);
													}
												}) }, null);
											}
										}) }, null);
									}
								}) }, null);
							}
						}));
					}
				}), ConsCell.nil) : ConsCell.nil;
			}
		});
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint); }
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Requires i's type to have kind InhSet. i's typerep is decorated to read its
				// kind, which is then compared with a fresh InhSet kind. Any other kind gives one
				// error at i's location; a matching kind gives none.
				return ((Boolean)((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind).getMember_neq())).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>((Thunk.Evaluable<Object>) new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return ((Decorable)context.childDecorated(i_i).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new PinhSetKind(false);
					}
				}) }, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk((Thunk.Evaluable<Object>) new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_i)))).getAnno_silver_core_location();
							}
						}), new Thunk((Thunk.Evaluable<Object>) new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// The message joins i's unparse, its pretty-printed kind and a
								// fixed expectation. For an i written as String whose kind prints
								// as K, it reads: String has kind K, but kind InhSet is expected
								// here.
								return new StringCatter((StringCatter)context.childDecorated(i_i).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(new StringCatter(" has kind "), new StringCatter(PprettyKind.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return ((Decorable)context.childDecorated(i_i).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
									}
								})), new StringCatter(", but kind InhSet is expected here"))));
							}
						}));
					}
				}), ConsCell.nil) : ConsCell.nil;
			}
		});
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint); }
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Appends whatever t reports as errorsKindStar, unchanged.
				return context.childDecorated(i_t).synthesized(Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		});
		// atTypeScheme is the attribute's type scheme from the lookup. Its bound variables drive
		// the arity check, the kind check and rewrite, and its typerep is the type that attrTy
		// renames.
		localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_173_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((DecoratedNode) context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup);
			}
		};
		// rewrite passes the scheme's bound variables and the written type arguments to
		// zipVarsAndTypesIntoSubstitution. In this class only attrTy uses it.
		localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_174_2_rewrite__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PzipVarsAndTypesIntoSubstitution.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_173_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
					}
				}), context.childDecoratedSynthesizedLazy(i_attl, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs));
			}
		};
		// attrTy is the scheme's typerep with rewrite applied by performRenaming. contexts and
		// instDcl both use it, in undecorated form.
		localAttributes[Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PperformRenaming.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_173_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
					}
				}), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_174_2_rewrite__ON__silver_compiler_definition_type_syntax_synOccursConstraint)));
			}
		};
		// instDcl decorates the inherited constraintPos with this node as its parent and asks it
		// for its occursInstDcl function. It then calls that function with the full name, t's type
		// representation, attrTy, the inherited grammar name and this node's location. The
		// resulting declaration therefore comes from whatever ConstraintPosition the parent
		// supplies.
		localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_177_2_instDcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NodeFactory)((Decorable)context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition)).invoke(new OriginContext(context.getNode(), null), new Object[] { context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_synOccursConstraint), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_synOccursConstraint)), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// This is the location of the whole constraint node, not of any one child.
						return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				}) }, null);
			}
		};
		// occursDefs receives exactly one entry, instDcl, so each node of this production
		// contributes one occurs declaration.
		if (synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] == null) { synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] = new CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint); }
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_177_2_instDcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint)), ConsCell.nil);
			}
		});
		if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] == null) { synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] = new CAlexicalTyVarKinds(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint); }
		// A type variable written as the inherited-set type gets kind InhSet
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The rule is a pattern match. matchId0 holds the scrutinee, matchFail1 holds the
				// fallback result, and the PatternLazy looks for a type-variable TypeExpr in the
				// scrutinee or its forwards.
				return new Thunk<ConsCell>((Thunk.Evaluable<ConsCell>) new Thunk.Evaluable<ConsCell>() {
					public final ConsCell eval() {
						// The scrutinee is the decorated child i, read lazily so nothing is
						// decorated until the match runs.
						final Thunk<DecoratedNode> matchId0 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
							public final DecoratedNode eval() {
								return context.childDecorated(i_i);
							}
						});
						return (ConsCell) new Thunk<ConsCell>((Thunk.Evaluable<ConsCell>) new Thunk.Evaluable<ConsCell>() {
							public final ConsCell eval() {
								// Fallback used when i is not a type variable. It yields the empty
								// list, so i contributes no kind for any name.
								final Thunk<ConsCell> matchFail1 = new Thunk<ConsCell>((Thunk.Evaluable<ConsCell>) new Thunk.Evaluable<ConsCell>() {
									public final ConsCell eval() {
										return (ConsCell) new Thunk<ConsCell>((Thunk.Evaluable<ConsCell>) new Thunk.Evaluable<ConsCell>() {
											public final ConsCell eval() {
												new Thunk<ConsCell>((Thunk.Evaluable<ConsCell>) new Thunk.Evaluable<ConsCell>() {
													public final ConsCell eval() {
														return Util.<ConsCell>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax Constraint.sv:181:4\n")));
													}
												});
												return ConsCell.nil;
											}
										}).eval();
									}
								});
								// Matches the scrutinee against typeVariableTypeExpr. On a match,
								// the result is a single pair of the variable's lexeme and the
								// InhSet kind.
								return new PatternLazy<DecoratedNode, ConsCell>() {
									public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										// When the node is not a type-variable production, the
										// loop steps to its forward and tries again, so a TypeExpr
										// that forwards to a type variable still matches.
										forward_rule_loop: do { final DecoratedNode scrutinee = scrutineeIter; if (scrutinee.getNode() instanceof PtypeVariableTypeExpr) {
											final Thunk<TIdLower_t> pv1_tv = new Thunk<TIdLower_t>((Thunk.Evaluable<TIdLower_t>) new Thunk.Evaluable<TIdLower_t>() {
												public final TIdLower_t eval() {
													// Child 0 of a typeVariableTypeExpr is taken as-is
													// as the lower-case identifier token.
													return Util.<TIdLower_t>uncheckedCast(scrutinee.childAsIs(0));
												}
											});
											return (ConsCell) new Thunk<ConsCell>((Thunk.Evaluable<ConsCell>) new Thunk.Evaluable<ConsCell>() {
												public final ConsCell eval() {
													new Thunk<ConsCell>((Thunk.Evaluable<ConsCell>) new Thunk.Evaluable<ConsCell>() {
														public final ConsCell eval() {
															return matchFail1.eval();
														}
													});
													return (ConsCell) new Thunk<ConsCell>((Thunk.Evaluable<ConsCell>) new Thunk.Evaluable<ConsCell>() {
														public final ConsCell eval() {
															final Thunk<TIdLower_t> tv1 = new Thunk<TIdLower_t>((Thunk.Evaluable<TIdLower_t>) new Thunk.Evaluable<TIdLower_t>() {
																public final TIdLower_t eval() {
																	return Util.<TIdLower_t>uncheckedCast(pv1_tv.eval());
																}
															});
															return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																public final Object eval() {
																	// The pair uses the token's lexeme, the name exactly
																	// as written. For i written as i, the result is a
																	// one-element list pairing i with the InhSet kind.
																	return new Ppair(false, ((TIdLower_t)tv1.eval()).lexeme, new Thunk((Thunk.Evaluable<Object>) new Thunk.Evaluable<Object>() {
																		public final Object eval() {
																			return new PinhSetKind(false);
																		}
																	}));
																}
															}), ConsCell.nil);
														}
													}).eval();
												}
											}).eval();
										}
										// A node without a forward ends the search with the
										// fallback empty list; forward() is only called after
										// hasForward confirms that a forward exists.
										if (!(scrutineeIter.getNode().hasForward())) return matchFail1.eval();
										scrutineeIter = scrutineeIter.forward(); continue forward_rule_loop; } while(true); 
									}
								}.eval(context, matchId0.eval());
							}
						}).eval();
					}
				}).eval();
			}
		});
	}

	/**
	 * Plain factory for using this production as a function value. Children arrive in child-index
	 * order, and the single annotation is location.
	 */
	public static final class Factory extends NodeFactory<NConstraint> {
		/**
		 * Makes no length or type checks. Values are stored unforced and are checked only when
		 * their accessors run.
		 */
		public final NConstraint invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PsynOccursConstraint(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}
		/**
		 * Function type of the production: seven positional parameters in child order, then the
		 * named location annotation of type Location, returning Constraint. Each AppTypeRep
		 * applies the function type to one more type, innermost first.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"));
		}
		/**
		 * Name printed for the factory, the same full production name that the Prodleton and
		 * getName report.
		 */
		public final String toString() { return "silver:compiler:definition:type:syntax:synOccursConstraint"; }
	}

}
