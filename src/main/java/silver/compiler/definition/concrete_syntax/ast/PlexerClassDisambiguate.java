/*
 * Defines one Silver production node for a lexer class modifier whose single child, acode, is a
 * String of code. Each instance stores only its child and its two annotations; the attribute
 * equations sit in static tables that all instances share, and initProductionAttributeDefinitions
 * fills them. Among those equations, the local terms looks up the class's terminals, and funName
 * derives a function name from the class name. The local syntaxDcl combines both with acode into a
 * disambiguation group, whose decorated form becomes the base of the disambiguationClasses
 * collection. Prodleton rebuilds instances from reflected ASTs, and Factory builds them from
 * positional argument arrays.
 */
package silver.compiler.definition.concrete_syntax.ast;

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

import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.definition.env.PsearchEnvTree;
import silver.core.Alocation;
import silver.core.Isilver_core_Ord_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.util.treemap.Pempty;

public final class PlexerClassDisambiguate extends NSyntaxLexerClassModifier {
	/**
	 * Position of the only child; getChild, getChildLazy and the syntaxDcl code thunk (through
	 * childAsIs) all look acode up by this index.
	 */
	public static final int i_acode = 0;
	/**
	 * One slot, matching the single child; Prodleton.getChildTypes hands this array out.
	 */
	public static final String[] childTypes = new String[] {null}; // The type of each child in order.
	/**
	 * Count of local attributes held in Init; it sizes every per-local table below, so these
	 * tables and Init's indices must agree.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The static tables below are shared by every instance and indexed by attribute number; a slot
	 * stays null unless initProductionAttributeDefinitions or another initializer assigns an
	 * equation to it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NSyntaxLexerClassModifier.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxLexerClassModifier.num_syn_attrs];
	/**
	 * One outer slot per child; nothing in this class assigns the child's inner arrays.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * initProductionAttributeDefinitions writes into the inner array for syntaxDcl without
	 * allocating it, so that inner array must already exist when that method runs.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry for the single child.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unevaluated value or, after getChild_acode has run once, the StringCatter it
	 * produced; the field is overwritten in place.
	 */
	private Object child_acode;

	/**
	 * Passes the annotations and uniqueness flag to the superclass and keeps the child
	 * unevaluated; the origin argument is not stored by this body.
	 */
	public PlexerClassDisambiguate(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_acode, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		this.child_acode = c_acode;
	}
	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PlexerClassDisambiguate(final NOriginInfo origin, final Object c_acode, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
		this(origin, false, c_acode, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
	}
	/**
	 * Supplies a null origin.
	 */
	public PlexerClassDisambiguate(final boolean isUniqueInvocation, final Object c_acode, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
		this((NOriginInfo)null, isUniqueInvocation, c_acode, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
	}
	/**
	 * Supplies a null origin and, through the next constructor, a false uniqueness flag.
	 */
	public PlexerClassDisambiguate(final Object c_acode, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
		this((NOriginInfo)null, c_acode, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
	}
	/**
	 * Forces the stored child and writes the result back, so later calls return the cached
	 * StringCatter without evaluating again; a child that yields anything else fails at the cast.
	 */
	public final StringCatter getChild_acode() {
		final StringCatter result = (StringCatter)Util.demand(this.child_acode);
		this.child_acode = result;
		return result;
	}

	/**
	 * Returns the forced child for index 0 and null for any other index.
	 */
	public Object getChild(final int i)
	{
		switch(i)
		{
		case i_acode:
			return getChild_acode();
		default:
			return null;
		}
	}

	/**
	 * Unlike getChild, this returns the stored object as is, which may still be unevaluated or may
	 * already be the cached StringCatter.
	 */
	public Object getChildLazy(final int i)
	{
		switch(i)
		{
		case i_acode:
			return this.child_acode;
		default:
			return null;
		}
	}

	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int i)
	{
		switch(i)
		{
		default:
			return null;
		}
	}

	public final int getNumberOfChildren()
	{
		return 1;
	}
	/**
	 * This getter and the others that follow read the shared static tables directly, so an index
	 * outside a table's size throws ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int i)
	{
		return synthesizedAttributes[i];
	}

	public Lazy[] getLocalInheritedAttributes(final int i)
	{
		return localInheritedAttributes[i];
	}

	public Lazy[] getChildInheritedAttributes(final int i)
	{
		return childInheritedAttributes[i];
	}

	public Lazy[][] getLocalTransInheritedAttributes(final int i)
	{
		return localTransInheritedAttributes[i];
	}

	public Lazy[][] getChildTransInheritedAttributes(final int i)
	{
		return childTransInheritedAttributes[i];
	}

	public Lazy[] getLocalTransDecSites(final int i)
	{
		return localTransDecSites[i];
	}

	public Lazy[] getChildTransDecSites(final int i)
	{
		return childTransDecSites[i];
	}

	/**
	 * The node is its own undecorated form.
	 */
	public Node evalUndecorate(final DecoratedNode context)
	{
		return this;
	}

	/**
	 * Because this returns false, evalForward should never be reached; it throws if it is.
	 */
	public boolean hasForward()
	{
		return false;
	}

	public Node evalForward(final DecoratedNode context)
	{
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int i)
	{
		return forwardInheritedAttributes[i];
	}

	public Lazy getLocal(final int i)
	{
		return localAttributes[i];
	}

	public Lazy getLocalDecSite(final int i)
	{
		return localDecSites[i];
	}

	public boolean getLocalIsForward(final int i)
	{
		return localIsForward[i];
	}

	public final int getNumberOfLocalAttrs()
	{
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int i)
	{
		return occurs_local[i];
	}

	public String getName()
	{
		return "silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate";
	}

	/**
	 * Checks the child's runtime type by unifying it with String, which forces acode as a side
	 * effect; a failure is wrapped with the child and production names, and on success the fixed
	 * nonterminal type is returned.
	 */
	public final TypeRep getType()
	{
		try {
			final boolean success = TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_acode()));
			if(!success){
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'acode' of production 'silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier");
	}

	/**
	 * Fills the shared equation tables; equations read node-specific data only through the
	 * DecoratedNode they receive when evaluated.
	 */
	static void initProductionAttributeDefinitions() {
		// terms: searches classTerminals for the entry keyed by the inherited className; both are
		// passed lazily, so neither is evaluated until the search needs it.
		localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_terms__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PsearchEnvTree.invoke(
					new OriginContext(context.getNode(), null),
					context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier),
					context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_classTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier));
			}
		};
		// funName: prefixes the makeCopperName form of className, so if that call returns X the
		// result is "disambiguate_X".
		localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_funName__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("disambiguate_"), PmakeCopperName.invoke(
					new OriginContext(context.getNode(), null),
					context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier)));
			}
		};
		// syntaxDcl: passes funName and terms as lazy locals, so they are shared with the locals
		// above rather than recomputed, and copies this node's own annotations onto the new group.
		localAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new PsyntaxDisambiguationGroup(false, context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_funName__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate), context.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_terms__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate), Boolean.valueOf(true), new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The emitted code first declares shiftableList and then appends acode and
						// a newline, so acode can refer to shiftableList. The loop starts at index
						// 0 and resumes from i+1 until nextMember gives a negative value, and it
						// prepends each index: if it visits 2 and then 5, the list is 5, 2.
						return new StringCatter(new StringCatter("\ncommon.ConsCell tempShiftableList = common.ConsCell.nil;\nfor (int i = nextMember(0, shiftable); i >= 0; i = nextMember(i+1, shiftable)) {\n\ttempShiftableList = new common.ConsCell(i, tempShiftableList);\n}\nfinal common.ConsCell shiftableList = tempShiftableList;\n"), new StringCatter((StringCatter)context.childAsIs(i_acode), new StringCatter("\n")));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Reads the sourceGrammar annotation from the term this node decorates, so
						// the group reports the same grammar as this modifier.
						return ((AsourceGrammar)Util.<AsourceGrammar>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_definition_env_sourceGrammar();
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Likewise takes the location annotation, so the group reports the
						// position of this modifier.
						return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				}));
			}
		};
		// The inherited attributes cstEnv, containingGrammar, classTerminals, superClasses and
		// subClasses of syntaxDcl are copied unchanged from the same-named attributes this node
		// inherits.
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
			}
		};
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
			}
		};
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_classTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_classTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
			}
		};
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_superClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_superClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
			}
		};
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
			}
		};
		// The other five inherited attributes of syntaxDcl each get a new empty tree map ordered
		// by String keys.
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspects__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pempty.invoke(
					new OriginContext(context.getNode(), null),
					new Isilver_core_Ord_String());
			}
		};
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_layoutTerms__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pempty.invoke(
					new OriginContext(context.getNode(), null),
					new Isilver_core_Ord_String());
			}
		};
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_prefixesForTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pempty.invoke(
					new OriginContext(context.getNode(), null),
					new Isilver_core_Ord_String());
			}
		};
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pempty.invoke(
					new OriginContext(context.getNode(), null),
					new Isilver_core_Ord_String());
			}
		};
		localInheritedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate][Init.silver_compiler_definition_concrete_syntax_ast_prettyNames__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pempty.invoke(
					new OriginContext(context.getNode(), null),
					new Isilver_core_Ord_String());
			}
		};
		// Creates the collection attribute only if no equation holds the slot yet, so an existing
		// collection is kept and only its base is set here.
		if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new CAdisambiguationClasses(Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(
					new OriginContext(context.getNode(), null),
					context.localDecoratedLazy(Init.silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate),
					ConsCell.nil);
			}
		});
	}
	/**
	 * Single shared instance used for runtime reflection on this production.
	 */
	public static final RTTIManager.Prodleton<PlexerClassDisambiguate> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PlexerClassDisambiguate> {
		/**
		 * Checks, in order, that the requested type unifies with SyntaxLexerClassModifier, that
		 * there is exactly one child, and that the annotation names match exactly. It then reifies
		 * the child and each annotation, wrapping any failure with the production and the child or
		 * annotation name.
		 */
		public PlexerClassDisambiguate reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			int sourceGrammarIndex = 0;
			int locationIndex = 1;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate AST.");
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate expected 1 child(ren), but got " + childASTs.length + ".");
			}
			// Arrays.equals is order-sensitive, so the same two names in the other order, or an
			// extra or missing name, are rejected.
			if(!Arrays.equals(annotationNames, new String[]{"silver:compiler:definition:env:sourceGrammar", "silver:core:location"})) {
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate expected " + Util.namesToString(new String[]{"silver:compiler:definition:env:sourceGrammar", "silver:core:location"}, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_acode;
			{
				Object temp_c_acode = null;
				try {
					// acode is reified as a String from the first child AST.
					temp_c_acode = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
				} catch(SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate", "acode", 1, 0, e);
				}
				c_acode = temp_c_acode;
			}
			Object a_silver_compiler_definition_env_sourceGrammar;
			{
				Object temp_sourceGrammar = null;
				try {
					// sourceGrammar is reified as a String, matching the String type given for it
					// in Factory.getType.
					temp_sourceGrammar = Reflection.reify(rules,new BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);
				} catch(SilverException e) {
					throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate", "silver:compiler:definition:env:sourceGrammar", e);
				}
				a_silver_compiler_definition_env_sourceGrammar = temp_sourceGrammar;
			}
			Object a_silver_core_location;
			{
				Object temp_location = null;
				try {
					temp_location = Reflection.reify(rules,new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
				} catch(SilverException e) {
					throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate", "silver:core:location", e);
				}
				a_silver_core_location = temp_location;
			}
			// The reified parts go through the constructor that supplies a null origin and a false
			// uniqueness flag.
			return new PlexerClassDisambiguate(c_acode, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		}

		/**
		 * Reads children and annotations positionally; counter is reset to 0 so annotation 0 is
		 * sourceGrammar and annotation 1 is location, and extra array entries are ignored.
		 */
		public PlexerClassDisambiguate constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_acode = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
			counter++;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PlexerClassDisambiguate(c_acode, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		}

		public String getName() {
			return "silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate";
		}

		public RTTIManager.Nonterminalton<NSyntaxLexerClassModifier> getNonterminalton() {
			return NSyntaxLexerClassModifier.nonterminalton;
		}

		public String getTypeUnparse() {
			return "top::SyntaxLexerClassModifier ::= acode::String ";
		}

		/**
		 * Must match the one child that reify and constructDirect read.
		 */
		public int getChildCount() {
			return 1;
		}
		/**
		 * Two annotations: sourceGrammar and location.
		 */
		public int getAnnoCount() {
			return 2;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		public String[] getChildTypes() {
			return childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}

	public RTTIManager.Prodleton<PlexerClassDisambiguate> getProdleton() {
		return prodleton;
	}
	/**
	 * Shared factory that builds this production from argument arrays.
	 */
	public static final NodeFactory<NSyntaxLexerClassModifier> factory = new Factory();

	public static final class Factory extends NodeFactory<NSyntaxLexerClassModifier> {

		/**
		 * Ignores originCtx; the child and annotations are taken by position, in the same order as
		 * constructDirect.
		 */
		public final NSyntaxLexerClassModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PlexerClassDisambiguate(children[0], annotations[0], annotations[1]);
		}

		public final AppTypeRep getType() {
			// Curried function type: one positional child plus the named annotations sourceGrammar
			// and location, applied in turn to String, String and Location, yielding
			// SyntaxLexerClassModifier.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"sourceGrammar","location"}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier"));
		}

		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate";
		}
	}
}
