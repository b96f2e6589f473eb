/*
 * A declaration node for an unrestricted inherited attribute. It holds eight children: the keyword
 * tokens 'unrestricted', 'inherited' and 'attribute', a name, a bracketed type-parameter list, a
 * '::' token, a type expression and a ';' token, plus a location annotation. Its only equation of
 * its own is the unparse string. It also forwards to a core inherited-attribute declaration that
 * it builds from the same name, type list and type. Children may be stored unevaluated and are
 * forced and cached on first access. Prodleton and Factory let reflection and generic code build
 * instances from ASTs or plain arrays.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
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

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.core.Alocation;
import silver.core.NOriginInfo;

public final class PattributeDclInh_Unrestricted extends NAGDcl {

	/**
	 * Child positions 0 to 7, in the order the constructors take their children. getChild,
	 * getChildLazy, reify, constructDirect and Factory.invoke all depend on this order. The _G_
	 * indexes are the token children.
	 */
	public static final int i__G_7 = 0;
	public static final int i__G_6 = 1;
	public static final int i__G_5 = 2;
	public static final int i_a = 3;
	public static final int i_tl = 4;
	public static final int i__G_2 = 5;
	public static final int i_te = 6;
	public static final int i__G_0 = 7;
	/**
	 * Type name of each child by index. It is null at 0, 1, 2, 5 and 7, the token positions, so
	 * only the nonterminal children a, tl and te have entries.
	 */
	public static final String[] childTypes = {
		null,
		null,
		null,
		"silver:compiler:definition:core:Name",
		"silver:compiler:definition:type:syntax:BracketedOptTypeExprs",
		null,
		"silver:compiler:definition:type:syntax:TypeExpr",
		null
	};
	/**
	 * Count of local attributes for this production, taken from Init. It sizes every local table
	 * below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Unrestricted;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Equations for inherited attributes given to the forward, indexed by the AGDcl
	 * inherited-attribute index. Nothing in this file fills it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Synthesized equations, indexed by the AGDcl synthesized-attribute index and shared by all
	 * instances. Only the unparse slot is filled, in initProductionAttributeDefinitions.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * Each outer array has one slot per child, eight in all. The static block gives inner arrays
	 * only to a, tl and te; the token slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[8][][];
	public static final Lazy[][] childTransDecSites = new Lazy[8][];
	static {
		// Each child's inner tables are sized from that child's own nonterminal. Inherited tables
		// use its inherited-attribute count, and the translation tables use its
		// synthesized-attribute count.
		childInheritedAttributes[i_a] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
	childTransInheritedAttributes[i_a] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs][];
	childTransDecSites[i_a] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs];
		childInheritedAttributes[i_tl] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
	childTransInheritedAttributes[i_tl] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs][];
	childTransDecSites[i_tl] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs];
		childInheritedAttributes[i_te] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
	childTransInheritedAttributes[i_te] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
	childTransDecSites[i_te] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
	}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, and all eight are -1.
	 */
	public static final int[] childInhContextTypeVars = {
		-1, -1, -1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either a deferred value or, once its getter has run, the forced value
	 * that replaced it.
	 */
	private Object child_unrestricted;
	private Object child_inherited;
	private Object child_attribute;
	private Object child_a;
	private Object child_tl;
	private Object child_colonColon;
	private Object child_te;
	private Object child_semi;

	/**
	 * Stores each child exactly as given, without forcing it. isUniqueInvocation and the location
	 * go to the NAGDcl constructor.
	 */
	public PattributeDclInh_Unrestricted(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_unrestricted, final Object c_inherited, final Object c_attribute, final Object c_a, final Object c_tl, final Object c_colonColon, final Object c_te, final Object c_semi, final Object silverCoreLocation) {
		super(isUniqueInvocation, silverCoreLocation);
		child_unrestricted = c_unrestricted;
		child_inherited = c_inherited;
		child_attribute = c_attribute;
		child_a = c_a;
		child_tl = c_tl;
		child_colonColon = c_colonColon;
		child_te = c_te;
		child_semi = c_semi;
	}

	/**
	 * Same as the main constructor, with isUniqueInvocation set to false.
	 */
	public PattributeDclInh_Unrestricted(final NOriginInfo origin, final Object c_unrestricted, final Object c_inherited, final Object c_attribute, final Object c_a, final Object c_tl, final Object c_colonColon, final Object c_te, final Object c_semi, final Object silverCoreLocation) {
		this(origin, false /* don't make unique */, c_unrestricted, c_inherited, c_attribute, c_a, c_tl, c_colonColon, c_te, c_semi, silverCoreLocation);
	}

	/**
	 * Same as the main constructor, with a null origin.
	 */
	public PattributeDclInh_Unrestricted(final boolean isUniqueInvocation, final Object c_unrestricted, final Object c_inherited, final Object c_attribute, final Object c_a, final Object c_tl, final Object c_colonColon, final Object c_te, final Object c_semi, final Object silverCoreLocation) {
		this(null, isUniqueInvocation, c_unrestricted, c_inherited, c_attribute, c_a, c_tl, c_colonColon, c_te, c_semi, silverCoreLocation);
	}

	/**
	 * Uses both defaults: null origin and not unique. evalUndecorate, reify, constructDirect and
	 * Factory.invoke all build through this overload.
	 */
	public PattributeDclInh_Unrestricted(final Object c_unrestricted, final Object c_inherited, final Object c_attribute, final Object c_a, final Object c_tl, final Object c_colonColon, final Object c_te, final Object c_semi, final Object silverCoreLocation) {
		this(null, c_unrestricted, c_inherited, c_attribute, c_a, c_tl, c_colonColon, c_te, c_semi, silverCoreLocation);
	}

	/**
	 * Util.demand yields the child's value, evaluating it if it is still deferred. Writing the
	 * result back into the field means later calls skip that evaluation. The cast throws
	 * ClassCastException if the value is of another type. Every getter below follows the same
	 * pattern.
	 */
	public final silver.compiler.extension.implicit_monads.TUnrestricted_kwd getChild__G_7() {
		silver.compiler.extension.implicit_monads.TUnrestricted_kwd result = (silver.compiler.extension.implicit_monads.TUnrestricted_kwd) Util.demand(child_unrestricted);
		child_unrestricted = result;
		return result;
	}

	public final silver.compiler.definition.core.TInherited_kwd getChild__G_6() {
		silver.compiler.definition.core.TInherited_kwd result = (silver.compiler.definition.core.TInherited_kwd) Util.demand(child_inherited);
		child_inherited = result;
		return result;
	}

	public final silver.compiler.definition.core.TAttribute_kwd getChild__G_5() {
		silver.compiler.definition.core.TAttribute_kwd result = (silver.compiler.definition.core.TAttribute_kwd) Util.demand(child_attribute);
		child_attribute = result;
		return result;
	}

	/**
	 * Child 3, the declared attribute's name. It is one of three children with inherited-attribute
	 * tables in the static block.
	 */
	public final silver.compiler.definition.core.NName getChild_a() {
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName) Util.demand(child_a);
		child_a = result;
		return result;
	}

	/**
	 * Child 4, the bracketed type-parameter list, which sits between the name and '::'.
	 */
	public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_tl() {
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) Util.demand(child_tl);
		child_tl = result;
		return result;
	}

	public final silver.compiler.definition.core.TColonColon_t getChild__G_2() {
		silver.compiler.definition.core.TColonColon_t result = (silver.compiler.definition.core.TColonColon_t) Util.demand(child_colonColon);
		child_colonColon = result;
		return result;
	}

	/**
	 * Child 6, the attribute's type expression, which sits after '::'.
	 */
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_te() {
		silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr) Util.demand(child_te);
		child_te = result;
		return result;
	}

	public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
		silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t) Util.demand(child_semi);
		child_semi = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i__G_7 : return getChild__G_7();
		case i__G_6 : return getChild__G_6();
		case i__G_5 : return getChild__G_5();
		case i_a : return getChild_a();
		case i_tl : return getChild_tl();
		case i__G_2 : return getChild__G_2();
		case i_te : return getChild_te();
		case i__G_0 : return getChild__G_0();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i__G_7 : return child_unrestricted;
		case i__G_6 : return child_inherited;
		case i__G_5 : return child_attribute;
		case i_a : return child_a;
		case i_tl : return child_tl;
		case i__G_2 : return child_colonColon;
		case i_te : return child_te;
		case i__G_0 : return child_semi;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// Matches the eight index constants and the eight entries in childTypes and
		// childInhContextTypeVars.
		return 8;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Reads the static table. A slot with no equation here gives null, and an index past
		// num_syn_attrs throws ArrayIndexOutOfBoundsException.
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
		return new PattributeDclInh_Unrestricted(child_unrestricted, child_inherited, child_attribute, context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_tl), child_colonColon, context.childUndecoratedLazy(i_te), child_semi, anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		return new silver.compiler.definition.core.PattributeDclInh(
				false,
				new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Each origin context passed here pairs this node with a null second
						// argument.
						return new silver.compiler.definition.core.TInherited_kwd(new StringCatter("inherited"), silver.core.PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
					}
				}),
				new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.compiler.definition.core.TAttribute_kwd(new StringCatter("attribute"), silver.core.PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
					}
				}),
				Thunk.transformUndecorate(context.childDecoratedLazy(i_a)),
				Thunk.transformUndecorate(context.childDecoratedLazy(i_tl)),
				new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.compiler.definition.core.TColonColon_t(new StringCatter("::"), silver.core.PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
					}
				}),
				Thunk.transformUndecorate(context.childDecoratedLazy(i_te)),
				new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.compiler.definition.core.TSemi_t(new StringCatter(";"), silver.core.PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
					}
				}),
				new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Takes the term that the context decorated, casts it to Alocation and
						// reads its location annotation, so the forward carries this node's
						// location.
						return ((Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				})
		);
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
		// Tells whether the local at this key is marked as a forward, read from localIsForward.
		return localIsForward[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		// The table is sized by num_local_attrs, and nothing in this file fills its entries.
		return occurs_local[index];
	}

	@Override
	public String getName() {
		// Full production name, the same string returned by Prodleton.getName and
		// Factory.toString.
		return "silver:compiler:extension:implicit_monads:attributeDclInh_Unrestricted";
	}

	@Override
	public final TypeRep getType() {
		try { if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:implicit_monads:Unrestricted_kwd"), Reflection.getType(getChild__G_7()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Unrestricted'", e); }
		try { if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Inherited_kwd"), Reflection.getType(getChild__G_6()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Unrestricted'", e); }
		try { if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_5()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Unrestricted'", e); }
		try { if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_a()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Unrestricted'", e); }
		try { if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(getChild_tl()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Unrestricted'", e); }
		try { if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(getChild__G_2()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Unrestricted'", e); }
		try { if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_te()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Unrestricted'", e); }
		try { if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Unrestricted'", e); }
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Fills only the unparse slot of synthesizedAttributes. It joins the pieces with the String
	 * semigroup append, nesting each tail inside a thunk. If a unparses as n, tl as t and te as T,
	 * the result is "unrestricted inherited attribute " + n + t + " :: " + T + ";".
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
						OriginContext originCtx = context.originCtx;
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
							new StringCatter("unrestricted inherited attribute "),
							new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
										context.childDecoratedSynthesizedLazy(i_a, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name),
										new Thunk<Object>(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
													context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),
													new Thunk<Object>(new Thunk.Evaluable<Object>() {
														public final Object eval() {
															return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
																new StringCatter(" :: "),
																new Thunk<Object>(new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
																			context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),
																			new StringCatter(";")
																		}, null);
																	}
																})
															}, null);
														}
													})
												}, null);
											}
										})
									}, null);
								}
							})
						}, null);
					}
		};
	}
	/**
	 * Runtime type information for this production. It builds instances from ASTs or arrays and
	 * reports the production's name, signature, child count, annotation count and attribute
	 * tables.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PattributeDclInh_Unrestricted> {
		@Override
		public PattributeDclInh_Unrestricted reify(final silver.core.NAST origAST, final common.ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checked only when the JVM runs with assertions enabled.
			assert annotationNames.length == annotationASTs.length;
			int annoIndex = 0;

			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// Unification can bind type variables in resultType, so the AGDcl check can succeed
			// when resultType is not yet fully known.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:attributeDclInh_Unrestricted AST.");

			if(childASTs.length != 8) {
				throw new SilverError( "Production silver:compiler:extension:implicit_monads:attributeDclInh_Unrestricted expected 8 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			// Arrays.equals compares length and order. A missing annotation, an extra one or a
			// different name is rejected before any child is reified.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:implicit_monads:attributeDclInh_Unrestricted expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_unrestricted = null;
			try { c_unrestricted = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:implicit_monads:Unrestricted_kwd"), childASTs[0]); } catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Unrestricted", "_G_7", 8, 0, e); };
			Object c_inherited = null;
			try { c_inherited = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Inherited_kwd"), childASTs[1]); } catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Unrestricted", "_G_6", 8, 1, e); };
			Object c_attribute = null;
			try { c_attribute = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[2]); } catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Unrestricted", "_G_5", 8, 2, e); };
			Object c_a = null;
			try { c_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[3]); } catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Unrestricted", "a", 8, 3, e); };
			Object c_tl = null;
			try { c_tl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[4]); } catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Unrestricted", "tl", 8, 4, e); };
			Object c_colonColon = null;
			try { c_colonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[5]); } catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Unrestricted", "_G_2", 8, 5, e); };
			Object c_te = null;
			try { c_te = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[6]); } catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Unrestricted", "te", 8, 6, e); };
			Object c_semi = null;
			try { c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]); } catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Unrestricted", "_G_0", 8, 7, e); };

			Object silverCoreLocation = null;
			// annoIndex is 0 here, so this reads the only annotation AST as a Location.
			try { silverCoreLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[annoIndex]); } catch(SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Unrestricted", "silver:core:location", e); }
			annoIndex++;
			return new PattributeDclInh_Unrestricted(c_unrestricted, c_inherited, c_attribute, c_a, c_tl, c_colonColon, c_te, c_semi, silverCoreLocation);
		}
		@Override
		public PattributeDclInh_Unrestricted constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_unrestricted = children[counter];
			counter++;
			Object c_inherited = children[counter];
			counter++;
			Object c_attribute = children[counter];
			counter++;
			Object c_a = children[counter];
			counter++;
			Object c_tl = children[counter];
			counter++;
			Object c_colonColon = children[counter];
			counter++;
			Object c_te = children[counter];
			counter++;
			Object c_semi = children[counter];
			counter++;

			// The counter is reset so that it indexes annos from position 0.
			counter = 0;
			Object silverCoreLocation = annos[counter];
			counter++;
			return new PattributeDclInh_Unrestricted(c_unrestricted, c_inherited, c_attribute, c_a, c_tl, c_colonColon, c_te, c_semi, silverCoreLocation);
		}

		public String getName() {
			return "silver:compiler:extension:implicit_monads:attributeDclInh_Unrestricted";
		}

		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}

		public String getTypeUnparse() {
			// Human-readable signature. Its child order matches the index constants.
			return "top::AGDcl ::= 'unrestricted' 'inherited' 'attribute' a::Name tl::BracketedOptTypeExprs '::' te::TypeExpr ';' ";
		}

		/**
		 * Matches getNumberOfChildren and the length check in reify.
		 */
		public int getChildCount() {
			return 8;
		}

		/**
		 * The single annotation, which is the location.
		 */
		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			// Returns occurs_inh, which this class does not declare itself.
			return occurs_inh;
		}

		public String[] getChildTypes() {
			return childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}
	@Override
	public RTTIManager.Prodleton<PattributeDclInh_Unrestricted> getProdleton() {
		return prodleton;
	}
	/**
	 * The shared Prodleton instance, returned by getProdleton for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PattributeDclInh_Unrestricted> prodleton = new Prodleton();
	/**
	 * The shared factory that builds instances from child and annotation arrays.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();

	public static final class Factory extends NodeFactory<NAGDcl> {
		/**
		 * Maps children[0] to children[7] to the child positions and annotations[0] to the
		 * location, with no checks. Short arrays throw ArrayIndexOutOfBoundsException.
		 */
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PattributeDclInh_Unrestricted(
					children[0],
					children[1],
					children[2],
					children[3],
					children[4],
					children[5],
					children[6],
					children[7],
					annotations[0]
			);
		}

		/**
		 * Builds the production's type as a curried application, from the inside out.
		 * FunctionTypeRep(8, {"location"}) is applied to the eight child types in index order,
		 * then to Location, and finally to AGDcl as the result. That makes ten AppTypeRep layers
		 * in all.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(
					new AppTypeRep(
					new AppTypeRep(
					new AppTypeRep(
					new AppTypeRep(
					new AppTypeRep(
					new AppTypeRep(
					new AppTypeRep(
					new AppTypeRep(
					new AppTypeRep(
						new FunctionTypeRep(8, new String[]{"location"}),
						new BaseTypeRep("silver:compiler:extension:implicit_monads:Unrestricted_kwd")),
						new BaseTypeRep("silver:compiler:definition:core:Inherited_kwd")),
						new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")),
						new BaseTypeRep("silver:compiler:definition:core:Name")),
						new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")),
						new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")),
						new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")),
						new BaseTypeRep("silver:compiler:definition:core:Semi_t")),
						new BaseTypeRep("silver:core:Location")),
					new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		/**
		 * Prints the full production name, the same string returned by getName.
		 */
		public final String toString() {
			return "silver:compiler:extension:implicit_monads:attributeDclInh_Unrestricted";
		}
	}

}
