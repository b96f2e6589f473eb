/*
 * Represents one Silver declaration of the form `translation attribute a tl :: te occurs on qs ;`
 * as an AGDcl tree node whose ten children are held lazily and cached once forced. The node
 * defines only its unparse string itself and otherwise forwards to an appendAGDcl that pairs a
 * plain translation-attribute declaration (built from a, tl and te) with the occurs declarations
 * produced by makeOccursDclsHelp for the names in qs. The static tables hold the per-production
 * attribute definitions shared by every instance, and initProductionAttributeDefinitions must run
 * before unparse can be demanded. Factory and Prodleton build instances from positional child
 * arrays or from reified ASTs, checking counts and types only in the reify path.
 */
package silver.compiler.extension.convenience;

import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PattributeDclTrans;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TTranslation_kwd;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.PgetTermThatWasDecorated;

public final class PattributeDclTransMultiple extends silver.compiler.definition.core.NAGDcl {

	/**
	 * Child index constants, in the same order as the constructor parameters and the
	 * getChild/getChildLazy switches; evalForward and evalUndecorate use them to address children
	 * through the DecoratedNode context.
	 */
	public static final int i__G_9 = 0;
	public static final int i__G_8 = 1;
	public static final int i_a = 2;
	public static final int i_tl = 3;
	public static final int i__G_5 = 4;
	public static final int i_te = 5;
	public static final int i__G_3 = 6;
	public static final int i__G_2 = 7;
	public static final int i_qs = 8;
	public static final int i__G_0 = 9;
	/**
	 * Per-index child type names; entries are null at indices 0, 1, 4, 6, 7 and 9, which getType
	 * shows are the keyword and punctuation children, and named only for the four nonterminal
	 * children.
	 */
	public static final String[] childTypes = { null,null,"silver:compiler:definition:core:Name","silver:compiler:definition:type:syntax:BracketedOptTypeExprs",null,"silver:compiler:definition:type:syntax:TypeExpr",null,null,"silver:compiler:extension:convenience:QNames",null };
	/**
	 * Size of every local-attribute table below, taken from the shared Init count, so adding a
	 * local to this production changes all of them together.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_attributeDclTransMultiple;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static tables indexed by the AGDcl attribute numbers, shared by all instances; only the
	 * unparse slot of synthesizedAttributes is filled in this class, and other lookups return null
	 * here so the forward supplies them.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes= new common.Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];
	/**
	 * Each of these has one row per child (10), but the static block allocates rows only for
	 * children 2, 3, 5 and 8, so asking for a terminal child's row yields null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[10][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[10][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[10][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	/**
	 * Every child is marked -1, meaning no child carries an inherited-context type variable.
	 */
	public static final int[] childInhContextTypeVars = { -1,-1,-1,-1,-1,-1,-1,-1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Each nonterminal child's rows are sized from that child's own nonterminal counts:
		// inherited rows by num_inh_attrs and translation rows by num_syn_attrs, so index i__G_x
		// positions must match the constants above.
		childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childTransInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NName.num_syn_attrs][];
		childTransDecSites[2] = new common.Lazy[silver.compiler.definition.core.NName.num_syn_attrs];
		childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
		childTransInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs][];
		childTransDecSites[3] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs];
		childInheritedAttributes[5] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childTransInheritedAttributes[5] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
		childTransDecSites[5] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
		childInheritedAttributes[8] = new common.Lazy[silver.compiler.extension.convenience.NQNames.num_inh_attrs];
		childTransInheritedAttributes[8] = new common.Lazy[silver.compiler.extension.convenience.NQNames.num_syn_attrs][];
		childTransDecSites[8] = new common.Lazy[silver.compiler.extension.convenience.NQNames.num_syn_attrs];
	};
	
	/**
	 * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and is
	 * replaced by the forced value the first time its getter runs.
	 */
	private java.lang.Object childTranslationKw;
	private java.lang.Object childAttributeKw;
	private java.lang.Object child_a;
	private java.lang.Object child_tl;
	private java.lang.Object childColonColon;
	private java.lang.Object child_te;
	private java.lang.Object childOccursKw;
	private java.lang.Object childOnKw;
	private java.lang.Object child_qs;
	private java.lang.Object childSemi;
	/**
	 * Primary constructor; it only stores the ten children and hands isUniqueInvocation and the
	 * location annotation to AGDcl, doing no evaluation or checking of the children.
	 */
	public PattributeDclTransMultiple(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final java.lang.Object _wei_translationKw, final java.lang.Object _wei_attributeKw, final java.lang.Object _wei_a, final java.lang.Object _wei_tl, final java.lang.Object _wei_colonColon, final java.lang.Object _wei_te, final java.lang.Object _wei_occursKw, final java.lang.Object _wei_onKw, final java.lang.Object _wei_qs, final java.lang.Object _wei_semi, final java.lang.Object _wei_a_silver_core_location) {
		super(isUniqueInvocation, _wei_a_silver_core_location);
		childTranslationKw = _wei_translationKw;
		childAttributeKw = _wei_attributeKw;
		child_a = _wei_a;
		child_tl = _wei_tl;
		childColonColon = _wei_colonColon;
		child_te = _wei_te;
		childOccursKw = _wei_occursKw;
		childOnKw = _wei_onKw;
		child_qs = _wei_qs;
		childSemi = _wei_semi;
	}
	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PattributeDclTransMultiple(final silver.core.NOriginInfo origin, final java.lang.Object _wei_translationKw, final java.lang.Object _wei_attributeKw, final java.lang.Object _wei_a, final java.lang.Object _wei_tl, final java.lang.Object _wei_colonColon, final java.lang.Object _wei_te, final java.lang.Object _wei_occursKw, final java.lang.Object _wei_onKw, final java.lang.Object _wei_qs, final java.lang.Object _wei_semi, final java.lang.Object _wei_a_silver_core_location) {
		this(origin, false, _wei_translationKw, _wei_attributeKw, _wei_a, _wei_tl, _wei_colonColon, _wei_te, _wei_occursKw, _wei_onKw, _wei_qs, _wei_semi, _wei_a_silver_core_location);
	}
	/**
	 * Defaults the origin to null.
	 */
	public PattributeDclTransMultiple(final boolean isUniqueInvocation, final java.lang.Object _wei_translationKw, final java.lang.Object _wei_attributeKw, final java.lang.Object _wei_a, final java.lang.Object _wei_tl, final java.lang.Object _wei_colonColon, final java.lang.Object _wei_te, final java.lang.Object _wei_occursKw, final java.lang.Object _wei_onKw, final java.lang.Object _wei_qs, final java.lang.Object _wei_semi, final java.lang.Object _wei_a_silver_core_location) {
		this(null, isUniqueInvocation,  _wei_translationKw, _wei_attributeKw, _wei_a, _wei_tl, _wei_colonColon, _wei_te, _wei_occursKw, _wei_onKw, _wei_qs, _wei_semi, _wei_a_silver_core_location);
	}
	/**
	 * Used by evalUndecorate, Factory and Prodleton; the cast on null selects the origin overload,
	 * so the result has no origin and isUniqueInvocation false.
	 */
	public PattributeDclTransMultiple( final java.lang.Object _wei_translationKw, final java.lang.Object _wei_attributeKw, final java.lang.Object _wei_a, final java.lang.Object _wei_tl, final java.lang.Object _wei_colonColon, final java.lang.Object _wei_te, final java.lang.Object _wei_occursKw, final java.lang.Object _wei_onKw, final java.lang.Object _wei_qs, final java.lang.Object _wei_semi, final java.lang.Object _wei_a_silver_core_location) {
		this((silver.core.NOriginInfo) null, _wei_translationKw, _wei_attributeKw, _wei_a, _wei_tl, _wei_colonColon, _wei_te, _wei_occursKw, _wei_onKw, _wei_qs, _wei_semi, _wei_a_silver_core_location);
	}
	/**
	 * Access the child '_G_9'
	 * @return the child as type TTranslation_kwd
	 */
	public final TTranslation_kwd getChild__G_9() {
		// Forces the stored value with common.Util.demand and writes it back into the field, so
		// later calls reuse the same object without re-forcing; a child of the wrong class fails
		// here with a ClassCastException.
		TTranslation_kwd result = (TTranslation_kwd) common.Util.demand(childTranslationKw);
		childTranslationKw = result;
		return result;
	}
	/**
	 * Access the child '_G_8'
	 * @return the child as type TAttribute_kwd
	 */
	public final TAttribute_kwd getChild__G_8() {
		TAttribute_kwd result = (TAttribute_kwd) common.Util.demand(childAttributeKw);
		childAttributeKw = result;
		return result;
	}
	/**
	 * Access the child 'a'
	 * @return the child as type NName
	 */
	public final NName getChild_a() {
		// Same force-and-cache pattern; this Name is the attribute's name, also reused by
		// evalForward for both the declaration and the qualified name given to the occurs helper.
		NName result = (NName) common.Util.demand(child_a);
		child_a = result;
		return result;
	}
	/**
	 * Access the child 'tl'
	 * @return the child as type NBracketedOptTypeExprs
	 */
	public final NBracketedOptTypeExprs getChild_tl() {
		NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) common.Util.demand(child_tl);
		child_tl = result;
		return result;
	}
	/**
	 * Access the child '_G_5'
	 * @return the child as type TColonColon_t
	 */
	public final TColonColon_t getChild__G_5() {
		TColonColon_t result = (TColonColon_t) common.Util.demand(childColonColon);
		childColonColon = result;
		return result;
	}
	/**
	 * Access the child 'te'
	 * @return the child as type NTypeExpr
	 */
	public final NTypeExpr getChild_te() {
		NTypeExpr result = (NTypeExpr) common.Util.demand(child_te);
		child_te = result;
		return result;
	}
	/**
	 * Access the child '_G_3'
	 * @return the child as type TOccurs_kwd
	 */
	public final TOccurs_kwd getChild__G_3() {
		TOccurs_kwd result = (TOccurs_kwd) common.Util.demand(childOccursKw);
		childOccursKw = result;
		return result;
	}
	/**
	 * Access the child '_G_2'
	 * @return the child as type TOn_kwd
	 */
	public final TOn_kwd getChild__G_2() {
		TOn_kwd result = (TOn_kwd) common.Util.demand(childOnKw);
		childOnKw = result;
		return result;
	}
	/**
	 * Access the child 'qs'
	 * @return the child as type NQNames
	 */
	public final NQNames getChild_qs() {
		// Same force-and-cache pattern; the qnames attribute of this child feeds
		// makeOccursDclsHelp in the forward.
		NQNames result = (NQNames) common.Util.demand(child_qs);
		child_qs = result;
		return result;
	}
	/**
	 * Access the child '_G_0'
	 * @return the child as type TSemi_t
	 */
	public final TSemi_t getChild__G_0() {
		TSemi_t result = (TSemi_t) common.Util.demand(childSemi);
		childSemi = result;
		return result;
	}
	/**
	 * Forces and caches the child through its typed getter; any index outside 0–9 returns null
	 * rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case 0 : return getChild__G_9();
		case 1 : return getChild__G_8();
		case 2 : return getChild_a();
		case 3 : return getChild_tl();
		case 4 : return getChild__G_5();
		case 5 : return getChild_te();
		case 6 : return getChild__G_3();
		case 7 : return getChild__G_2();
		case 8 : return getChild_qs();
		case 9 : return getChild__G_0();
		default: return null;
		}
	}
	/**
	 * Returns the raw field without forcing, so the result may still be a thunk; like getChild, an
	 * unknown index yields null.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0 : return childTranslationKw;
		case 1 : return childAttributeKw;
		case 2 : return child_a;
		case 3 : return child_tl;
		case 4 : return childColonColon;
		case 5 : return child_te;
		case 6 : return childOccursKw;
		case 7 : return childOnKw;
		case 8 : return child_qs;
		case 9 : return childSemi;
		default: return null;
		}
	}
	/**
	 * No child of this production has a decoration site, so every index returns null.
	 */
	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}
	public final int getNumberOfChildren(){ return 10; }
	/**
	 * These lookups read the static tables, so any change to a slot affects every instance of this
	 * production at once.
	 */
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	public common.Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	public common.Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
	/**
	 * Rebuilds the node from this decoration: terminals are reused exactly as stored, while a, tl,
	 * te and qs are taken from the context's undecorated form, which can differ from the fields
	 * after decoration; the copy has no origin.
	 */
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return new PattributeDclTransMultiple(childTranslationKw, childAttributeKw, context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_tl), childColonColon, context.childUndecoratedLazy(i_te), childOccursKw, childOnKw, context.childUndecoratedLazy(i_qs), childSemi, anno_silver_core_location);
	}
	/**
	 * Returning true makes every attribute not defined in synthesizedAttributes come from the tree
	 * built by evalForward.
	 */
	public boolean hasForward() { return true; }
	/**
	 * The forward is an appendAGDcl of three lazy parts: the single translation declaration, the
	 * occurs declarations and the location of this node; nothing is built until a part is
	 * demanded.
	 */
	public common.Node evalForward(final common.DecoratedNode context) {
		return new PappendAGDcl(false,
			new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					// Builds the ordinary translation declaration from the translation, attribute,
					// '::' and ';' terminals as-is plus undecorated a, tl and te; the occurs and
					// on keywords and qs are left out here because they only shape the second
					// half.
					return new PattributeDclTrans(false, context.childAsIsLazy(i__G_9), context.childAsIsLazy(i__G_8), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_a)), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_tl)), context.childAsIsLazy(i__G_5), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_te)), context.childAsIsLazy(i__G_0), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							// The declaration's location is that of the term this context
							// decorated, i.e. the whole multi-target declaration, not any one
							// child.
							return ((silver.core.Alocation) common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
						}
					}));
				}
			}),
			new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					// Hands makeOccursDclsHelp the whole-declaration location, a qualified name
					// with type list built from a and tl, and the qnames synthesized on child qs,
					// so each name in qs gets its occurs declaration for the attribute.
					return PmakeOccursDclsHelp.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((silver.core.Alocation) common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
							}
						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// Pairs the attribute's name, as an unqualified qNameId, with the
								// same tl given to the declaration, so the occurs declarations
								// repeat the declared type arguments.
								return new PqNameWithTL(false,
									new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new PqNameId(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_a)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
												public final Object eval() {
													// Unlike the other locations in this method, the
													// qNameId takes its location from the decorated
													// child a, so messages about the name point at the
													// name itself.
													return ((silver.core.Alocation) common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_a)))).getAnno_silver_core_location();
												}
											}));
										}
									}),
									common.Thunk.transformUndecorate(context.childDecoratedLazy(i_tl)));
							}
						}), context.childDecoratedSynthesizedLazy(i_qs, Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames));
				}
			}),
			new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					// Location for the appendAGDcl node itself, again that of the whole
					// declaration.
					return ((silver.core.Alocation) common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
				}
			}));
	}
	/**
	 * Plain lookups into the static local and forward tables; they hold nothing per instance.
	 */
	public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	public boolean getLocalIsForward(final int key) { return localIsForward[key];}
	public final int getNumberOfLocalAttrs(){ return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index){ return occurs_local[index]; }
	public String getName() { return "silver:compiler:extension:convenience:attributeDclTransMultiple"; }
	/**
	 * Forces all ten children through their getters and unifies each runtime type with the
	 * expected base type; the first mismatch raises SilverInternalError, rethrown as
	 * TraceException naming that child, and success always yields AGDcl.
	 */
	public final common.TypeRep getType() {
		try { if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Translation_kwd"), common.Reflection.getType(getChild__G_9()))) throw new common.exceptions.SilverInternalError("Unification failed."); } catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_9' of production 'silver:compiler:extension:convenience:attributeDclTransMultiple'", e);
		}
		try { if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(getChild__G_8()))) throw new common.exceptions.SilverInternalError("Unification failed."); } catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_8' of production 'silver:compiler:extension:convenience:attributeDclTransMultiple'", e);
		}
		try { if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_a()))) throw new common.exceptions.SilverInternalError("Unification failed."); } catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:convenience:attributeDclTransMultiple'", e);
		}
		try { if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(getChild_tl()))) throw new common.exceptions.SilverInternalError("Unification failed."); } catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:convenience:attributeDclTransMultiple'", e);
		}
		try { if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), common.Reflection.getType(getChild__G_5()))) throw new common.exceptions.SilverInternalError("Unification failed."); } catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:convenience:attributeDclTransMultiple'", e);
		}
		try { if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(getChild_te()))) throw new common.exceptions.SilverInternalError("Unification failed."); } catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:convenience:attributeDclTransMultiple'", e);
		}
		try { if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), common.Reflection.getType(getChild__G_3()))) throw new common.exceptions.SilverInternalError("Unification failed."); } catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:convenience:attributeDclTransMultiple'", e);
		}
		try { if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), common.Reflection.getType(getChild__G_2()))) throw new common.exceptions.SilverInternalError("Unification failed."); } catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:convenience:attributeDclTransMultiple'", e);
		}
		try { if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:convenience:QNames"), common.Reflection.getType(getChild_qs()))) throw new common.exceptions.SilverInternalError("Unification failed."); } catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'qs' of production 'silver:compiler:extension:convenience:attributeDclTransMultiple'", e);
		}
		try { if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0()))) throw new common.exceptions.SilverInternalError("Unification failed."); } catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:convenience:attributeDclTransMultiple'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * Installs the only attribute defined directly on this production, unparse, as a lazy chain of
	 * string appends evaluated per decorated node.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The chain reads "translation attribute " + a.name + tl.unparse + " :: " +
				// te.unparse + " occurs on " + qs.unparse + ";", with no space inserted between
				// the name and tl; for example a name n, tl unparse "", te unparse "T" and qs
				// unparse "Q" give "translation attribute n :: T occurs on Q;".
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("translation attribute "),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The name part uses the name attribute of a, not its unparse.
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_a, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(" :: "),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
												public final Object eval() {
													return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(" occurs on "),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														// The innermost append closes the chain with the ";"
														// literal rather than the semicolon child.
														return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_qs, Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames),new common.StringCatter(";")}, null);
													}
												})}, null);
											}
										})}, null);
									}
								})}, null);
							}
						})}, null);
					}
				})}, null);
			}
			})}, null);
			}
		};
	}

	/**
	 * Builds the node from positional arrays: children[0..9] in constructor order and
	 * annotations[0] as the location; lengths are not checked, so a short array fails with
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NAGDcl> {
		public final silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PattributeDclTransMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], annotations[0]);
		}
		/**
		 * Curried type of the production: a ten-child function with the named location annotation,
		 * applied one child type at a time in order, then the Location annotation, yielding AGDcl.
		 */
		public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(10, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Translation_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")), new common.BaseTypeRep("silver:compiler:extension:convenience:QNames")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl")); }
		public final String toString() { return "silver:compiler:extension:convenience:attributeDclTransMultiple"; }
	}
	/**
	 * One shared factory instance is enough since Factory holds no state.
	 */
	public static final common.NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
	/**
	 * Runtime type information for this production, used to rebuild it from an AST and to describe
	 * its shape.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PattributeDclTransMultiple> {
		public Prodleton() {}
		/**
		 * Checks in order that the requested type unifies with AGDcl, that exactly 10 child ASTs
		 * are given and that the annotation names are exactly the single location entry, then
		 * reifies each child against its expected type and wraps any failure with the child's name
		 * and index.
		 */
		public PattributeDclTransMultiple reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled; annotationASTs[0] is read below on
			// the strength of this and the name check.
			assert annotationNames.length == annotationASTs.length;
			int ia_silver_core_location = 0;
			common.TypeRep givenType;
			givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if (!common.TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:attributeDclTransMultiple AST.");
			if (childASTs.length != 10) throw new common.exceptions.SilverError("Production silver:compiler:extension:convenience:attributeDclTransMultiple expected 10 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals requires the same count and order, so a missing, extra or differently
			// named annotation is rejected before any child is reified.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:extension:convenience:attributeDclTransMultiple expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			java.lang.Object rc_translationKw = null;
			try {rc_translationKw = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Translation_kwd"), childASTs[0]);} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:attributeDclTransMultiple", "_G_9", 10, 0, e);
			}
			java.lang.Object rc_attributeKw = null;
			try {rc_attributeKw = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:attributeDclTransMultiple", "_G_8", 10, 1, e);
			}
			java.lang.Object rc_a = null;
			try {rc_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:attributeDclTransMultiple", "a", 10, 2, e);
			}
			java.lang.Object rc_tl = null;
			try {rc_tl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:attributeDclTransMultiple", "tl", 10, 3, e);
			}
			java.lang.Object rc_colonColon = null;
			try {rc_colonColon = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[4]);} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:attributeDclTransMultiple", "_G_5", 10, 4, e);
			}
			java.lang.Object rc_te = null;
			try {rc_te = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[5]);} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:attributeDclTransMultiple", "te", 10, 5, e);
			}
			java.lang.Object rc_occursKw = null;
			try {rc_occursKw = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[6]);} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:attributeDclTransMultiple", "_G_3", 10, 6, e);
			}
			java.lang.Object rc_onKw = null;
			try {rc_onKw = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[7]);} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:attributeDclTransMultiple", "_G_2", 10, 7, e);
			}
			java.lang.Object rc_qs = null;
			try {rc_qs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[8]);} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:attributeDclTransMultiple", "qs", 10, 8, e);
			}
			java.lang.Object rc_semi = null;
			try {rc_semi = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[9]);} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:attributeDclTransMultiple", "_G_0", 10, 9, e);
			}
			java.lang.Object rc_silver_core_location = null;
			// The location annotation is reified last, from annotationASTs[0], and failures are
			// reported under the annotation's name instead of a child index.
			try {rc_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:convenience:attributeDclTransMultiple", "silver:core:location", e);
			}
			return new PattributeDclTransMultiple( rc_translationKw, rc_attributeKw, rc_a, rc_tl, rc_colonColon, rc_te, rc_occursKw, rc_onKw, rc_qs, rc_semi, rc_silver_core_location);
		}
		/**
		 * Like Factory.invoke but without type or count checks: children are read in constructor
		 * order by a running counter, which is reset to 0 to read the single location annotation.
		 */
		public PattributeDclTransMultiple constructDirect(final Object[] children, final Object[] annos){
			int counter = 0;
			final Object rc_translationKw = children[counter];
			counter++;
			final Object rc_attributeKw = children[counter];
			counter++;
			final Object rc_a = children[counter];
			counter++;
			final Object rc_tl = children[counter];
			counter++;
			final Object rc_colonColon = children[counter];
			counter++;
			final Object rc_te = children[counter];
			counter++;
			final Object rc_occursKw = children[counter];
			counter++;
			final Object rc_onKw = children[counter];
			counter++;
			final Object rc_qs = children[counter];
			counter++;
			final Object rc_semi = children[counter];
			counter++;

			counter = 0;
			final Object rc_silver_core_location = annos[counter];
			counter++;
			return new PattributeDclTransMultiple( rc_translationKw, rc_attributeKw, rc_a, rc_tl, rc_colonColon, rc_te, rc_occursKw, rc_onKw, rc_qs, rc_semi, rc_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:convenience:attributeDclTransMultiple"; }
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() { return silver.compiler.definition.core.NAGDcl.nonterminalton; }
		/**
		 * Source-level signature of the production, with terminals quoted and named children as
		 * name::Type, matching the ten child positions above.
		 */
		public String getTypeUnparse() { return "top::AGDcl ::= 'translation' 'attribute' a::Name tl::BracketedOptTypeExprs '::' te::TypeExpr 'occurs' 'on' qs::QNames ';' "; }
		/**
		 * Both counts must stay in step with the constructor, childTypes and the checks in reify.
		 */
		public int getChildCount() { return 10; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes(){ return childTypes; }
		public common.Lazy[][] getChildInheritedAttributes(){ return childInheritedAttributes; }
	}
	public common.RTTIManager.Prodleton<PattributeDclTransMultiple> getProdleton() { return prodleton; }
	/**
	 * Shared instance returned by getProdleton for every node of this production.
	 */
	public static final common.RTTIManager.Prodleton<PattributeDclTransMultiple> prodleton = new Prodleton();
}
