/*
 * Models one parsed `threaded attribute inh, syn tl :: te d;` declaration as a node with ten
 * children and a location annotation, and supplies the equations the attribute-grammar runtime
 * evaluates on it. Equations live in static tables shared by every instance. The static block
 * sizes the tables and initProductionAttributeDefinitions fills them, and the runtime then reads
 * them by index through the getter overrides. The node forwards to a defsAGDcl holding two
 * environment definitions, a threadedInhDcl and a threadedSynDcl, built from the same qualified
 * names, type variables, type and direction. It also defines its own unparse text, an empty
 * moduleNames base and two duplicate-name errors. Prodleton and Factory let the runtime rebuild
 * the node from reflected ASTs or construct it from positional argument arrays.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PdefsAGDcl;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PgetAttrDclAll;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnothing;

/**
 * Extending NAGDcl makes this production one alternative of the AGDcl nonterminal, so its
 * attribute tables are indexed with AGDcl attribute numbers.
 */
public final class PthreadedAttributeDcl extends silver.compiler.definition.core.NAGDcl {

	/**
	 * Child positions follow the source syntax. The two keywords sit at 0 and 1, inh at 2, the
	 * comma at 3, syn at 4, tl at 5, the double colon at 6, te at 7, d at 8 and the semicolon at
	 * 9. getChild, getChildLazy, getType, reify, constructDirect and Factory.invoke all depend on
	 * this same ordering, so reordering children means changing every one of them together.
	 */
	public static final int i__G_9 = 0;
	public static final int i__G_8 = 1;
	public static final int i_inh = 2;
	public static final int i__G_6 = 3;
	public static final int i_syn = 4;
	public static final int i_tl = 5;
	public static final int i__G_3 = 6;
	public static final int i_te = 7;
	public static final int i_d = 8;
	public static final int i__G_0 = 9;

	/**
	 * Holds the nonterminal type name for each child position and null for the terminal positions
	 * 0, 1, 3, 6 and 9. These are the same positions the static block leaves without attribute
	 * tables.
	 */
	public static final String[] childTypes = new String[] { null, null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:core:Name", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", null, "silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:extension:autoattr:OptDirectionMod", null };
	/**
	 * The local slot count comes from the shared Init counter. This production writes only the
	 * inhFName and synFName slots, at their Init indices, and any other slot stays null.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_threadedAttributeDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * These tables are shared by every instance of this production and indexed by attribute
	 * number. They stay empty until initProductionAttributeDefinitions runs, so lookups made
	 * before that return null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	
	/**
	 * The outer index is the child position, so the length 10 here must match getNumberOfChildren
	 * and the Prodleton child count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[10][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[10][][];
	public static final Lazy[][] childTransDecSites = new Lazy[10][];
	
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	static {
		// Only the nonterminal children (2, 4, 5, 7, 8) get rows, each sized from that child's own
		// nonterminal class. An equation written for a terminal position would hit a null row and
		// throw NullPointerException.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childTransInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs][];
		childTransDecSites[4] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs];
		childInheritedAttributes[5] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
		childTransInheritedAttributes[5] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs][];
		childTransDecSites[5] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs];
		childInheritedAttributes[7] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childTransInheritedAttributes[7] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
		childTransDecSites[7] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
		childInheritedAttributes[8] = new Lazy[silver.compiler.extension.autoattr.NOptDirectionMod.num_inh_attrs];
		childTransInheritedAttributes[8] = new Lazy[silver.compiler.extension.autoattr.NOptDirectionMod.num_syn_attrs][];
		childTransDecSites[8] = new Lazy[silver.compiler.extension.autoattr.NOptDirectionMod.num_syn_attrs];
	}
	
	/**
	 * Each child field first holds whatever the caller passed, which may be an unevaluated thunk.
	 * Its getter later overwrites it with the demanded value.
	 */
	private Object threadedKwd;
	private Object attributeKwd;
	private Object inh;
	private Object comma;
	private Object syn;
	private Object tl;
	private Object colons;
	private Object te;
	private Object d;
	private Object semi;

	/**
	 * Stores all ten children unevaluated, so constructing the node forces none of them. Only
	 * isUniqueInvocation and the location annotation are handed to the NAGDcl constructor.
	 */
	public PthreadedAttributeDcl(final NOriginInfo origin, final boolean isUniqueInvocation, Object threadedKwd, Object attributeKwd, Object inh, Object comma, Object syn, Object tl, Object colons, Object te, Object d, Object semi, final Object anno_silver_core_location) {
		super(isUniqueInvocation, anno_silver_core_location);
		this.threadedKwd = threadedKwd;
		this.attributeKwd = attributeKwd;
		this.inh = inh;
		this.comma = comma;
		this.syn = syn;
		this.tl = tl;
		this.colons = colons;
		this.te = te;
		this.d = d;
		this.semi = semi;
	}
	
	/**
	 * This and the following overloads default isUniqueInvocation to false and origin to null,
	 * then delegate down to the full constructor.
	 */
	public PthreadedAttributeDcl(final NOriginInfo origin, Object threadedKwd, Object attributeKwd, Object inh, Object comma, Object syn, Object tl, Object colons, Object te, Object d, Object semi, final Object anno_silver_core_location) {
		this(origin, false, threadedKwd, attributeKwd, inh, comma, syn, tl, colons, te, d, semi, anno_silver_core_location);
	}
	
	public PthreadedAttributeDcl(final boolean isUniqueInvocation, Object threadedKwd, Object attributeKwd, Object inh, Object comma, Object syn, Object tl, Object colons, Object te, Object d, Object semi, final Object anno_silver_core_location) {
		this(null, isUniqueInvocation, threadedKwd, attributeKwd, inh, comma, syn, tl, colons, te, d, semi, anno_silver_core_location);
	}
	
	public PthreadedAttributeDcl(Object threadedKwd, Object attributeKwd, Object inh, Object comma, Object syn, Object tl, Object colons, Object te, Object d, Object semi, final Object anno_silver_core_location) {
		this(null, threadedKwd, attributeKwd, inh, comma, syn, tl, colons, te, d, semi, anno_silver_core_location);
	}

	/**
	 * Forces the child with Util.demand and writes the result back into the field, so later calls
	 * return the same object without evaluating again. The cast throws ClassCastException if the
	 * demanded value is of another class. The other nine getters follow the same pattern.
	 */
	public final TThreaded_kwd getChild__G_9() {
		TThreaded_kwd result = (TThreaded_kwd)Util.demand(threadedKwd);
		threadedKwd = result;
		return result;
	}

	public final TAttribute_kwd getChild__G_8() {
		TAttribute_kwd result = (TAttribute_kwd)Util.demand(attributeKwd);
		attributeKwd = result;
		return result;
	}

	/**
	 * Returns the inh Name, which supplies the inherited attribute's short name and the location
	 * of its error and declaration.
	 */
	public final NName getChild_inh() {
		NName result = (NName)Util.demand(inh);
		inh = result;
		return result;
	}

	public final TComma_t getChild__G_6() {
		TComma_t result = (TComma_t)Util.demand(comma);
		comma = result;
		return result;
	}

	/**
	 * Returns the syn Name, used the same way for the synthesized attribute.
	 */
	public final NName getChild_syn() {
		NName result = (NName)Util.demand(syn);
		syn = result;
		return result;
	}

	public final NBracketedOptTypeExprs getChild_tl() {
		NBracketedOptTypeExprs result = (NBracketedOptTypeExprs)Util.demand(tl);
		tl = result;
		return result;
	}

	public final TColonColon_t getChild__G_3() {
		TColonColon_t result = (TColonColon_t)Util.demand(colons);
		colons = result;
		return result;
	}

	public final NTypeExpr getChild_te() {
		NTypeExpr result = (NTypeExpr)Util.demand(te);
		te = result;
		return result;
	}

	public final NOptDirectionMod getChild_d() {
		NOptDirectionMod result = (NOptDirectionMod)Util.demand(d);
		d = result;
		return result;
	}

	public final TSemi_t getChild__G_0() {
		TSemi_t result = (TSemi_t)Util.demand(semi);
		semi = result;
		return result;
	}

	/**
	 * Returns the demanded child for positions 0 to 9 and null for any other index, rather than
	 * throwing.
	 */
	@Override
	public final Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild__G_9();
		case 1: return this.getChild__G_8();
		case 2: return this.getChild_inh();
		case 3: return this.getChild__G_6();
		case 4: return this.getChild_syn();
		case 5: return this.getChild_tl();
		case 6: return this.getChild__G_3();
		case 7: return this.getChild_te();
		case 8: return this.getChild_d();
		case 9: return this.getChild__G_0();
		default: return null;
		}
	}
	
	/**
	 * Unlike getChild, returns the stored field as it is. If the matching getter has not run yet,
	 * the result may still be an unevaluated thunk.
	 */
	@Override
	public final Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.threadedKwd;
		case 1: return this.attributeKwd;
		case 2: return this.inh;
		case 3: return this.comma;
		case 4: return this.syn;
		case 5: return this.tl;
		case 6: return this.colons;
		case 7: return this.te;
		case 8: return this.d;
		case 9: return this.semi;
		default: return null;
		}
	}
	
	/**
	 * No child has a declaration site here, so every index yields null.
	 */
	@Override
	public final Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}

	/**
	 * Fixed at ten; this must agree with the 10-length child arrays above, with reify's length
	 * check and with Prodleton.getChildCount.
	 */
	@Override
	public final int getNumberOfChildren() { return 10; }

	/**
	 * Reads the shared static table. An index with no equation returns null, and an index at or
	 * beyond num_syn_attrs throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public final Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	@Override
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	@Override
	public final Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }

	@Override
	public final Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	
	@Override
	public final Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }

	@Override
	public final Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
	
	/**
	 * Builds a fresh node from a decorated one. Terminal fields are reused as stored, while the
	 * five nonterminal children are taken lazily in undecorated form from the context. The
	 * location annotation is carried over unchanged.
	 */
	@Override
	public Node evalUndecorate(DecoratedNode context) {
		return new PthreadedAttributeDcl(threadedKwd, attributeKwd, context.childUndecoratedLazy(i_inh), comma, context.childUndecoratedLazy(i_syn), context.childUndecoratedLazy(i_tl), colons, context.childUndecoratedLazy(i_te), context.childUndecoratedLazy(i_d), semi, anno_silver_core_location);
	}
	
	/**
	 * Always true, so the runtime may consult the tree built by evalForward for attributes this
	 * production does not define itself.
	 */
	@Override
	public final boolean hasForward() { return true; }
	
	/**
	 * Forwards to a defsAGDcl whose list holds exactly two attrDef items, the threadedInhDcl first
	 * and the threadedSynDcl second, followed by nil. Every piece is wrapped in a Thunk, so no
	 * child or local is evaluated until something in the forward tree demands it.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		return new PdefsAGDcl(false, new Thunk(new Thunk.Evaluable<Object>() {
			@Override public final Object eval() {
				return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return new PattrDef(false, new Thunk(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								// Wraps the declaration as an environment item, using the
								// AttributeDclInfo fullName, compareTo and isEqual instances from
								// the env Init for naming and ordering.
								return PdefaultEnvItem.invoke(new OriginContext(context.getNode(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override public final Object eval() {
										// Passes, in order: the inh and syn qualified names from
										// the locals, the freeVariables of tl, the typerep of te,
										// a nothing value, the reversed flag of d, this AGDcl's
										// inherited grammarName, and the location of the inh Name
										// child.
										return new PthreadedInhDcl(false, context.localAsIsLazy(Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl), context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), new Thunk(new Thunk.Evaluable<Object>() {
											@Override public final Object eval() {
												return new Pnothing(false);
											}
										}), context.childDecoratedSynthesizedLazy(i_d, Init.silver_compiler_extension_autoattr_reversed__ON__silver_compiler_extension_autoattr_OptDirectionMod), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable<Object>() {
											@Override public final Object eval() {
												return ((silver.core.Alocation)(Object)((silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_inh))))).getAnno_silver_core_location();
											}
										}));
									}
								}));
							}
						}));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						// Uses the same arguments as the inherited item but builds a
						// threadedSynDcl and takes its location from the syn Name child. A problem
						// reported on either declaration therefore points at its own name.
						return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return new PattrDef(false, new Thunk(new Thunk.Evaluable<Object>() {
									@Override public final Object eval() {
										return PdefaultEnvItem.invoke(new OriginContext(context.getNode(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override public final Object eval() {
												return new PthreadedSynDcl(false, context.localAsIsLazy(Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl), context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), new Thunk(new Thunk.Evaluable<Object>() {
													@Override public final Object eval() {
														return new Pnothing(false);
													}
												}), context.childDecoratedSynthesizedLazy(i_d, Init.silver_compiler_extension_autoattr_reversed__ON__silver_compiler_extension_autoattr_OptDirectionMod), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable<Object>() {
													@Override public final Object eval() {
														return ((silver.core.Alocation)(Object)((silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_syn))))).getAnno_silver_core_location();
													}
												}));
											}
										}));
									}
								}));
							}
						}), ConsCell.nil);
					}
				}));
			}
		}), new Thunk(new Thunk.Evaluable<Object>() {
			@Override public final Object eval() {
				// The defsAGDcl itself gets the location of the whole declaration, read from the
				// term that was decorated.
				return ((silver.core.Alocation)(Object)((silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
			}
		}));
	}
	
	@Override
	public final Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	/**
	 * Local lookups index the static tables by Init slot number. Slots without an equation return
	 * null, and the other local getters below behave the same way.
	 */
	@Override
	public final Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	
	@Override
	public final boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public final String getName() { return "silver:compiler:extension:autoattr:threadedAttributeDcl"; }
	
	/**
	 * Checks each child in position order by unifying its runtime type with the expected base
	 * type. Any failure is wrapped in a TraceException that names the child. Because the getters
	 * demand the children here, an error raised while evaluating a child's thunk also shows up
	 * inside that trace. If no child fails, the result is always AGDcl.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Threaded_kwd"), Reflection.getType(this.getChild__G_9()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_9' of production 'silver:compiler:extension:autoattr:threadedAttributeDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_8()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_8' of production 'silver:compiler:extension:autoattr:threadedAttributeDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_inh()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:threadedAttributeDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_6()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:autoattr:threadedAttributeDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_syn()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:threadedAttributeDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_tl()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:autoattr:threadedAttributeDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_3()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:autoattr:threadedAttributeDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_te()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:autoattr:threadedAttributeDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:OptDirectionMod"), Reflection.getType(this.getChild_d()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'd' of production 'silver:compiler:extension:autoattr:threadedAttributeDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:threadedAttributeDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	
	/**
	 * Singleton descriptors that the runtime uses for reflection and for generic construction of
	 * this production.
	 */
	public static final RTTIManager.Prodleton<PthreadedAttributeDcl> prodleton = new Prodleton();
	public static final NodeFactory<NAGDcl> factory = new Factory();
	
	// Set all attribute default equations for this production
	static void initProductionAttributeDefinitions() {
		// Concatenates the child unparses as 'threaded attribute ' inh ', ' syn ' ' tl ' :: ' te,
		// then d, then ';'. No separator is inserted before d. For inh x, syn y, te Integer, and
		// tl and d that unparse to empty strings, the text is 'threaded attribute x, y  ::
		// Integer;'.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("threaded attribute "), new StringCatter((common.StringCatter)context.childDecorated(i_inh).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter(", "), new StringCatter((common.StringCatter)context.childDecorated(i_syn).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter(" "), new StringCatter((common.StringCatter)context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new StringCatter(new StringCatter(" :: "), new StringCatter((common.StringCatter)context.childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter((common.StringCatter)context.childDecorated(i_d).synthesized(silver.compiler.extension.autoattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_OptDirectionMod), new StringCatter(";"))))))))));
			}
		};
		
		// The collection object is created only if nothing has installed it yet, so every
		// contribution reaches the same CollectionAttribute. This production sets an empty-list
		// base and contributes no other moduleNames pieces.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
		
		// The inh, syn, tl and te children each receive this declaration's inherited grammarName
		// unchanged. The next three equations repeat this for the other children.
		childInheritedAttributes[i_inh][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		
		childInheritedAttributes[i_syn][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		
		childInheritedAttributes[i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		
		childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		
		// tl and te both receive this AGDcl's flowEnv unchanged.
		childInheritedAttributes[i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		
		childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		
		// Builds the qualified name of the inherited attribute from grammarName, a colon and then
		// inh's name. For grammar a:b and name x this gives 'a:b:x'. The String semigroup append
		// keeps the tail in a thunk, so inh's name is read only when the result is demanded.
		localAttributes[Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(":"), context.childDecoratedSynthesizedLazy(i_inh, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name) }, null);
					}
				})}, null);
			}
		};
		
		// Follows the same scheme with the syn Name, so grammar a:b and name y give 'a:b:y'.
		localAttributes[Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(":"), context.childDecoratedSynthesizedLazy(i_syn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name) }, null);
					}
				})}, null);
			}
		};
		
		// tl starts from this declaration's full environment as its initialEnv. Both tl.env and
		// te.env then come from tl's envBindingTyVars, so type variables bound in the bracket list
		// are visible inside te.
		childInheritedAttributes[i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		
		// tl's env is read from tl's own synthesized envBindingTyVars. That attribute must
		// therefore not depend on tl's env, or evaluation would loop back to this equation.
		childInheritedAttributes[i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
			}
		};
		
		childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
			}
		};
		
		// errors gains two pieces from this production, added in order inh then syn. Each null
		// check ensures the shared CAerrors collection exists before addPiece is called.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Counts every declaration found under inhFName in this AGDcl's env and compares
				// the count with 1. A count of zero or one yields nil. Two or more, for example
				// two entries for 'a:b:x', give 2 > 1 and produce a single err in a one-element
				// list.
				return (((Boolean)(new silver.core.Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return ((NodeFactory)(Object)new silver.core.Isilver_core_Length_List_a0().getMember_length()).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return PgetAttrDclAll.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
							}
						})}, null);
					}
				}), 1}, null)).booleanValue()) ? (Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						// The error is placed at the inh Name's location. Its message is built by
						// appending, for example "Attribute 'a:b:x' is already bound.".
						return new silver.langutil.Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return ((silver.core.Alocation)(Object)((silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_inh))))).getAnno_silver_core_location();
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("Attribute '"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override public final Object eval() {
										return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.localAsIsLazy(Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl), new StringCatter("' is already bound.") }, null);
									}
								})}, null);
							}
						}));
					}
				}), ConsCell.nil)) : (ConsCell.nil));
			}
		}
		);
		
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Runs the same more-than-one check on synFName, reporting at the syn Name's
				// location with the syn qualified name in the message.
				return (((Boolean)(new silver.core.Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return ((NodeFactory)(Object)new silver.core.Isilver_core_Length_List_a0().getMember_length()).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return PgetAttrDclAll.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
							}
						})}, null);
					}
				}), 1}, null)).booleanValue()) ? (Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return new silver.langutil.Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return ((silver.core.Alocation)(Object)((silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_syn))))).getAnno_silver_core_location();
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override public final Object eval() {
								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("Attribute '"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override public final Object eval() {
										return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl), new StringCatter("' is already bound.") }, null);
									}
								})}, null);
							}
						}));
					}
				}), ConsCell.nil)) : (ConsCell.nil));
			}
		}
		);
	}

	/**
	 * Reflection descriptor for the production: it rebuilds the node from an AST, builds it from
	 * positional arrays, and reports the production's name, signature, arity and child tables.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PthreadedAttributeDcl> {

		@Override
		public final PthreadedAttributeDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when the JVM runs with assertions enabled; otherwise mismatched array
			// lengths are not caught here.
			assert(annotationNames.length == annotationASTs.length);
			final int locationIndex;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:threadedAttributeDcl AST.");
			}
			if (childASTs.length != 10) {
				throw new SilverError("Production silver:compiler:extension:autoattr:threadedAttributeDcl expected " + 10 + " child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:autoattr:threadedAttributeDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object threadedKwd = null;
			try {
				threadedKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Threaded_kwd"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "_G_9", 10, 0, e);
			}
			Object attributeKwd = null;
			try {
				attributeKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "_G_8", 10, 1, e);
			}
			Object inh = null;
			try {
				inh = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "inh", 10, 2, e);
			}
			Object comma = null;
			try {
				comma = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "_G_6", 10, 3, e);
			}
			Object syn = null;
			try {
				syn = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[4]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "syn", 10, 4, e);
			}
			Object tl = null;
			try {
				tl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[5]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "tl", 10, 5, e);
			}
			Object colons = null;
			try {
				colons = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[6]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "_G_3", 10, 6, e);
			}
			Object te = null;
			try {
				te = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[7]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "te", 10, 7, e);
			}
			Object d = null;
			try {
				d = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:OptDirectionMod"), childASTs[8]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "d", 10, 8, e);
			}
			Object semi = null;
			try {
				semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[9]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "_G_0", 10, 9, e);
			}
			
			// The only annotation is read from index 0, which the name comparison above has
			// already confirmed is silver:core:location.
			Object anno_silver_core_location = null;
			try {
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:threadedAttributeDcl", "silver:core:location", e);
			}
			
			return new PthreadedAttributeDcl(threadedKwd, attributeKwd, inh, comma, syn, tl, colons, te, d, semi, anno_silver_core_location);
		}
		
		@Override
		public final PthreadedAttributeDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object threadedKwd = children[counter];
			counter++;
			Object attributeKwd = children[counter];
			counter++;
			Object inh = children[counter];
			counter++;
			Object comma = children[counter];
			counter++;
			Object syn = children[counter];
			counter++;
			Object tl = children[counter];
			counter++;
			Object colons = children[counter];
			counter++;
			Object te = children[counter];
			counter++;
			Object d = children[counter];
			counter++;
			Object semi = children[counter];
			counter++;
			// The counter restarts because annotations are indexed from zero in their own separate
			// array.
			counter = 0;
			Object anno_silver_core_location = annos[counter];
			counter++;
			return new PthreadedAttributeDcl(threadedKwd, attributeKwd, inh, comma, syn, tl, colons, te, d, semi, anno_silver_core_location);
		}
		
		@Override
		public final String getName() { return "silver:compiler:extension:autoattr:threadedAttributeDcl"; }

		@Override
		public final RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}
		
		/**
		 * This human-readable signature lists the same children, in the same order, as childTypes
		 * and the getType checks.
		 */
		@Override
		public final String getTypeUnparse() { return "top::AGDcl ::= 'threaded' 'attribute' inh::Name ',' syn::Name tl::BracketedOptTypeExprs '::' te::TypeExpr d::OptDirectionMod ';' "; }
		
		@Override
		public final int getChildCount() { return 10; }
		
		@Override
		public final int getAnnoCount() { return 1; }
		
		public final String[] getOccursInh() { return occurs_inh; }

		@Override
		public final String[] getChildTypes() { return childTypes; }
		
		@Override
		public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
		
		
	}
	
	@Override
	public final RTTIManager.Prodleton<PthreadedAttributeDcl> getProdleton() { return prodleton; }
	
	/**
	 * Builds the node straight from positional arrays without type or length checks. The origin
	 * context argument is not passed to the node.
	 */
	public static final class Factory extends NodeFactory<NAGDcl> {

		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PthreadedAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], annotations[0]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// Encodes the curried constructor type: a function of 10 positional arguments plus a
			// named location parameter, applied to each child type in position order, then to
			// Location, with AGDcl as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(10, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:autoattr:Threaded_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:extension:autoattr:OptDirectionMod")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		
		@Override
		public final String toString() { return "silver:compiler:extension:autoattr:threadedAttributeDcl"; }
		
	}
}
