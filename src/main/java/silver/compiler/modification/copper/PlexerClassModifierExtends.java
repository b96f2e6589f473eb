/*
 * Represents one node for the 'extends' lexer class modifier: it holds a keyword child, a
 * LexerClasses child and a location annotation, and forces each child lazily the first time it is
 * read. initProductionAttributeDefinitions fills shared static tables with three synthesized
 * attributes. unparse puts "extends " in front of the child's unparse, lexerClassModifiers builds
 * a one-element list holding a PlexerClassExtends, and superClasses passes the child's
 * lexerClasses through. The getters index these static arrays directly, so the definitions must be
 * installed before attributes are demanded. Prodleton rebuilds a node from an AST value after
 * checking it, and Factory builds one from positional arrays.
 */
package silver.compiler.modification.copper;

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

import silver.compiler.definition.concrete_syntax.ast.PlexerClassExtends;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;

public final class PlexerClassModifierExtends extends NLexerClassModifier {
/**
 * These are the child positions used by getChild, getChildLazy and the attribute definitions: the
 * keyword is child 0 and the class list is child 1.
 */
public static final int i__G_1 = 0;
public static final int i_cls = 1;
/**
 * A child field first holds whatever object was passed in, possibly an unevaluated thunk, and is
 * overwritten with the forced value when its typed getter runs.
 */
private Object child__G_1;
private Object child_cls;

/**
 * The origin argument is accepted but not stored; only isUniqueInvocation and location are passed
 * on to the superclass.
 */
public PlexerClassModifierExtends(final NOriginInfo origin, boolean isUniqueInvocation, final Object c__G_1, final Object c_cls, final Object location) {
	super(isUniqueInvocation, location);
	this.child__G_1 = c__G_1;
	this.child_cls = c_cls;
}

/**
 * The shorter constructors default isUniqueInvocation to false and origin to null, then delegate
 * down to the full constructor.
 */
public PlexerClassModifierExtends(final NOriginInfo origin, final Object c__G_1, final Object c_cls, final Object location) {
	this(origin, false, c__G_1, c_cls, location);
}

public PlexerClassModifierExtends(boolean isUniqueInvocation, final Object c__G_1, final Object c_cls, final Object location) {
	this(null, isUniqueInvocation, c__G_1, c_cls, location);
}

public PlexerClassModifierExtends(final Object c__G_1, final Object c_cls, final Object location) {
	this(null, c__G_1, c_cls, location);
}

/**
 * Util.demand forces the stored value, and writing it back means later calls skip evaluation and
 * getChildLazy returns the forced value. The cast throws ClassCastException if the value is not an
 * Extends_kwd terminal.
 */
@SuppressWarnings("unchecked")
public final TExtends_kwd getChild__G_1() {
	TExtends_kwd result = (TExtends_kwd) Util.demand(child__G_1);
	child__G_1 = result;
	return result;
}


@SuppressWarnings("unchecked")
public final NLexerClasses getChild_cls() {
	NLexerClasses result = (NLexerClasses) Util.demand(child_cls);
	child_cls = result;
	return result;
}

/**
 * Indices other than 0 and 1 yield null instead of throwing.
 */
@Override
public Object getChild(final int i) {
	switch(i) {
		case 0: return getChild__G_1();
		case 1: return getChild_cls();
		default: return null;
	}
}

@Override
public Object getChildLazy(final int i) {
	switch(i) {
		case 0: return child__G_1;
		case 1: return child_cls;
		default: return null;
	}
}
/**
 * No child of this production has a decoration site, so every index returns null.
 */
@Override
public Lazy getChildDecSite(final int i) {
	switch(i) {
		default: return null;
	}
}
@Override
public final int getNumberOfChildren() {
	return 2;
}
/**
 * All of the per-attribute getters read shared static arrays, so every instance of this production
 * uses the same definitions, and an index past an array's size throws
 * ArrayIndexOutOfBoundsException.
 */
@Override
public Lazy getSynthesized(final int i) {
	return synthesizedAttributes[i];
}
@Override
public Lazy[] getLocalInheritedAttributes(final int i) {
	return localInheritedAttributes[i];
}
@Override
public Lazy[] getChildInheritedAttributes(final int i) {
	return childInheritedAttributes[i];
}
@Override
public Lazy[][] getLocalTransInheritedAttributes(final int i) {
	return localTransInheritedAttributes[i];
}
@Override
public Lazy[][] getChildTransInheritedAttributes(final int i) {
	return childTransInheritedAttributes[i];
}
@Override
public Lazy[] getLocalTransDecSites(final int i) {
	return localTransDecSites[i];
}
@Override
public Lazy[] getChildTransDecSites(final int i) {
	return childTransDecSites[i];
}
/**
 * Builds an undecorated copy. The keyword child is reused as stored, the class list comes lazily
 * from the decorated context's undecorated child, and the location annotation is copied from this
 * node.
 */
@Override
public Node evalUndecorate(final DecoratedNode context) {
	return new PlexerClassModifierExtends(
		child__G_1, 
		context.childUndecoratedLazy(i_cls), 
		anno_silver_core_location
	);
}

/**
 * The production never forwards, so evalForward throws if it is ever called.
 */
@Override
public boolean hasForward() {
	return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:modification:copper:lexerClassModifierExtends erroneously claimed to forward");
}
@Override
public Lazy getForwardInheritedAttributes(final int i) {
	return forwardInheritedAttributes[i];
}
@Override
public Lazy getLocal(final int i) {
	return localAttributes[i];
}
@Override
public Lazy getLocalDecSite(final int i) {
	return localDecSites[i];
}
@Override
public boolean getLocalIsForward(final int i) {
	return localIsForward[i];
}
@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int i) {
	return occurs_local[i];
}
@Override
public String getName() {
	return "silver:compiler:modification:copper:lexerClassModifierExtends";
}
/**
 * Forces both children and unifies each one's runtime type with its declared type before reporting
 * LexerClassModifier. A unification failure is wrapped in a TraceException that names the child.
 */
@Override
public final TypeRep getType() {
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:Extends_kwd"), Reflection.getType(getChild__G_1()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException ex1) {
		throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:copper:lexerClassModifierExtends'", ex1);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:LexerClasses"), Reflection.getType(getChild_cls()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException ex1) {
		throw new TraceException("While constructing type of child 'cls' of production 'silver:compiler:modification:copper:lexerClassModifierExtends'", ex1);
	}

	return new BaseTypeRep("silver:compiler:modification:copper:LexerClassModifier");
}

/**
 * Index 0, the keyword, holds null, and index 1 names the LexerClasses type.
 */
public static final String[] childTypes = {null, "silver:compiler:modification:copper:LexerClasses"};

/**
 * The local count comes from Init, and every local table below is sized to it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_lexerClassModifierExtends;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * Only child 1 gets an inherited-attribute array, sized by NLexerClasses' inherited-attribute
 * count, so slot 0 for the keyword stays null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
static {
childInheritedAttributes[1] = new Lazy[NLexerClasses.num_inh_attrs];}

/**
 * The translation-attribute tables are likewise allocated only for child 1, with one slot per
 * synthesized attribute of LexerClasses.
 */
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];
static {
childTransInheritedAttributes[1] = new Lazy[NLexerClasses.num_syn_attrs][];
childTransDecSites[1] = new Lazy[NLexerClasses.num_syn_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * -1 for both children means no context type variable is recorded for either.
 */
public static final int[] childInhContextTypeVars = {-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each collection attribute is created only when its slot is still null, so an object registered
 * earlier for that slot is kept. setBase then installs this production's base value on it.
 */
static void initProductionAttributeDefinitions() {
		// unparse uses the String semigroup append, so a child unparse of "X" yields "extends X";
		// the child's value is passed lazily.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassModifier] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				return
				new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("extends "), context.childDecoratedSynthesizedLazy(i_cls, Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClasses)}, null);

			}
		};
		if(synthesizedAttributes[Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier] == null) {
			synthesizedAttributes[Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier] = new CAlexerClassModifiers(Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				// The result is a list with one element: a PlexerClassExtends wrapped in a thunk
				// and consed onto nil. The element gets the child's lexerClasses, the grammarName
				// this node inherits, and the location of the term that was decorated. Each
				// argument is a lazy value, so none is evaluated until the element itself is
				// demanded.
				return
				Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { {
							return
							new PlexerClassExtends(false, context.childDecoratedSynthesizedLazy(i_cls, Init.silver_compiler_modification_copper_lexerClasses__ON__silver_compiler_modification_copper_LexerClasses), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassModifier), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { {
										return
										((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
									}
								}
							}));
						}
					}
				}), ConsCell.nil);

			}
		});
		if(synthesizedAttributes[Init.silver_compiler_modification_copper_superClasses__ON__silver_compiler_modification_copper_LexerClassModifier] == null) {
			synthesizedAttributes[Init.silver_compiler_modification_copper_superClasses__ON__silver_compiler_modification_copper_LexerClassModifier] = new CAsuperClasses(Init.silver_compiler_modification_copper_superClasses__ON__silver_compiler_modification_copper_LexerClassModifier);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_modification_copper_superClasses__ON__silver_compiler_modification_copper_LexerClassModifier]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				// The superClasses base is the class list child's lexerClasses value, read through
				// the decorated child when this attribute is demanded.
				return
				context.childDecorated(i_cls).synthesized(Init.silver_compiler_modification_copper_lexerClasses__ON__silver_compiler_modification_copper_LexerClasses);

			}
		});
}
/**
 * One shared Prodleton instance serves reflection for every node of this production.
 */
public static final RTTIManager.Prodleton<PlexerClassModifierExtends> prodleton = new Prodleton();

public static final class Prodleton extends RTTIManager.Prodleton<PlexerClassModifierExtends> {
	@Override
	public PlexerClassModifierExtends reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, String[] annoNames, final NAST[] annoASTs) {
		// Java only checks this assertion when assertions are enabled at run time.
		assert(annoNames.length == annoASTs.length);

		int _tmp_num_annos_read = 0;
		TypeRep want = new BaseTypeRep("silver:compiler:modification:copper:LexerClassModifier");
		if(!TypeRep.unify(resultType, want)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + want.toString() + " production silver:compiler:modification:copper:lexerClassModifierExtends AST.");
		}
		// For example, 3 child ASTs raise "expected 2 child(ren), but got 3."
		if(childASTs.length != 2) {
			throw new SilverError("Production silver:compiler:modification:copper:lexerClassModifierExtends expected 2 child(ren), but got " + childASTs.length + ".");
		}
		String[] wantAnnos = {"silver:core:location"};
		// Arrays.equals needs the same length and order, so a missing or extra annotation name
		// fails here.
		if(!Arrays.equals(annoNames, wantAnnos)) {
			throw new SilverError("Production silver:compiler:modification:copper:lexerClassModifierExtends expected " + Util.namesToString(wantAnnos, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");
		}
		Object c__G_1 = null;
		try {
			c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:Extends_kwd"), childASTs[0]);
		} catch(SilverException ex) {
			throw new ChildReifyTraceException("silver:compiler:modification:copper:lexerClassModifierExtends", "_G_1", 2, 0, ex);
		}
		Object c_cls = null;
		try {
			c_cls = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:LexerClasses"), childASTs[1]);
		} catch(SilverException ex) {
			throw new ChildReifyTraceException("silver:compiler:modification:copper:lexerClassModifierExtends", "cls", 2, 1, ex);
		}
		Object location = null;
		try {
			location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annoASTs[0]);
		} catch(SilverException ex) {
			throw new AnnotationReifyTraceException("silver:compiler:modification:copper:lexerClassModifierExtends", "silver:core:location", ex);
		}
		return new PlexerClassModifierExtends(c__G_1, c_cls, location);
	}

	@Override
	public PlexerClassModifierExtends constructDirect(Object[] children, Object[] anno) {
		int c = 0;
		Object c__G_1 = children[c++];
		Object c_cls = children[c++];
		c = 0;
		Object location = anno[c++];
		return new PlexerClassModifierExtends(c__G_1, c_cls, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:copper:lexerClassModifierExtends";
	}

	@Override
	public RTTIManager.Nonterminalton<NLexerClassModifier> getNonterminalton() {
		return NLexerClassModifier.nonterminalton;
	}

	@Override
	public String getTypeUnparse() {
		return "top::LexerClassModifier ::= 'extends' cls::LexerClasses ";
	}

	@Override
	public int getChildCount() {
		return 2;
	}

	@Override
	public int getAnnoCount() {
		return 1;
	}

	public String[] getOccursInh() {
		return occurs_inh;
	}

	@Override
	public String[] getChildTypes() {
		return childTypes;
	}

	@Override
	public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

	}
@Override
public RTTIManager.Prodleton<PlexerClassModifierExtends> getProdleton() {
	return prodleton;
}
public final static NodeFactory<NLexerClassModifier> factory = new Factory();

public static final class Factory extends NodeFactory<NLexerClassModifier> {
	@Override
	public final NLexerClassModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PlexerClassModifierExtends(children[0], children[1], annotations[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// The production's type is curried: a function of two positional children plus the named
		// location annotation, applied in turn to Extends_kwd, LexerClasses and Location, and
		// yielding LexerClassModifier.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(
			new FunctionTypeRep(2, new String[] {"location"}),
			new BaseTypeRep("silver:compiler:modification:copper:Extends_kwd")),
			new BaseTypeRep("silver:compiler:modification:copper:LexerClasses")),
			new BaseTypeRep("silver:core:Location")),
			new BaseTypeRep("silver:compiler:modification:copper:LexerClassModifier")
		);
	}
	@Override
	public final String toString() { return "silver:compiler:modification:copper:lexerClassModifierExtends"; }
}

}
