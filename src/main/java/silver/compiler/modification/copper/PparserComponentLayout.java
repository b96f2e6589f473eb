/*
 * Defines the node for a parser component that declares custom layout, written as a keyword, '{',
 * a TermList, '}' and ';'. Each instance holds its five children, possibly as unforced thunks, and
 * the typed getters force and cache them. Attribute equations live in static arrays shared by
 * every instance and indexed by attribute number; initProductionAttributeDefinitions fills them
 * before any node is evaluated. The unparse equation rebuilds the source text around the
 * TermList's own unparse, and the customLayout collection receives that list's termList wrapped in
 * just. The nested Prodleton rebuilds nodes from reflected ASTs after checking types, arity and
 * annotations, while Factory builds them directly from argument arrays.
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
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.concrete_syntax.ast.CAcustomLayout;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TSemi_t;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pjust;

/**
 * Node for one ParserComponent production with exactly five positional children: the layout
 * keyword at position 0, '{' at 1, terms at 2, '}' at 3 and ';' at 4.
 */
public final class PparserComponentLayout extends NParserComponent {
  /**
   * Child position constants; the numeric suffixes count down while positions count up, so i__G_4
   * is position 0 (the keyword) and i__G_0 is position 4 (the semicolon).
   */
  public static final int i__G_4 = 0;
public static final int i__G_3 = 1;
public static final int i_terms = 2;
public static final int i__G_1 = 3;
public static final int i__G_0 = 4;

  /**
   * One entry per child position; only position 2 names a nonterminal type, and the four terminal
   * children have null here.
   */
  public static final String[] childTypes = new String[] {
null,
null,
"silver:compiler:modification:copper:TermList",
null,
null
};

  /**
   * Every local-attribute table below is sized by this count, so getLocal, getLocalDecSite and
   * getNameOfLocalAttr accept indices from 0 up to this value minus one.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_parserComponentLayout;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by ParserComponent inherited-attribute number, the same numbering the
   * forward-inherited lookups use.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NParserComponent.num_inh_attrs];
  /**
   * Shared by all instances and indexed by ParserComponent synthesized-attribute number; a slot
   * stays null unless initProductionAttributeDefinitions sets it.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NParserComponent.num_syn_attrs];
  /**
   * One slot per child position; only slot 2 is given an inner array by the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
  public static final Lazy[][] childTransDecSites = new Lazy[5][];

  
  static {
    // Only the terms child, a nonterminal, gets inherited-attribute tables, so lookups for the
    // terminal positions 0, 1, 3 and 4 return null.
    childInheritedAttributes[2] = new Lazy[NTermList.num_inh_attrs];
// Indexed by TermList synthesized-attribute number, giving one slot for each of that child's
// synthesized attributes.
childTransInheritedAttributes[2] = new Lazy[NTermList.num_syn_attrs][];
childTransDecSites[2] = new Lazy[NTermList.num_syn_attrs];

  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  /**
   * -1 for each of the five child positions.
   */
  public static final int[] childInhContextTypeVars = new int[] {
-1,-1,-1,-1,-1
  };

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  

  /**
   * Each child field holds either the value passed at construction, possibly a thunk, or the
   * forced value once its getter has run.
   */
  private Object childLayoutKwd;
private Object childLCurly;
private Object childTerms;
private Object childRCurly;
private Object childSemi;

  /**
   * Stores the children without forcing them, so construction never evaluates a child; the
   * location goes to the superclass as the annotation value.
   */
  public PparserComponentLayout(NOriginInfo origin, final boolean isUniqueInvocation, Object _layoutKwd, Object _lcurly, Object _terms, Object _rcurly, Object _semi, final Object silver_core_location) {
    super(isUniqueInvocation, silver_core_location);
    childLayoutKwd = _layoutKwd;
    childLCurly = _lcurly;
    childTerms = _terms;
    childRCurly = _rcurly;
    childSemi = _semi;

  }

  /**
   * Convenience overloads: this one fixes isUniqueInvocation to false, and the two below pass a
   * null origin.
   */
  public PparserComponentLayout(NOriginInfo origin, Object _layoutKwd, Object _lcurly, Object _terms, Object _rcurly, Object _semi, final Object silver_core_location) {
    this(origin, false,_layoutKwd, _lcurly, _terms, _rcurly, _semi, silver_core_location);
  }

  public PparserComponentLayout(final boolean isUniqueInvocation, Object _layoutKwd, Object _lcurly, Object _terms, Object _rcurly, Object _semi, final Object silver_core_location) {
    this(null, isUniqueInvocation,_layoutKwd, _lcurly, _terms, _rcurly, _semi, silver_core_location);
  }

  public PparserComponentLayout(Object _layoutKwd, Object _lcurly, Object _terms, Object _rcurly, Object _semi, final Object silver_core_location) {
    this(null, _layoutKwd, _lcurly, _terms, _rcurly, _semi, silver_core_location);
  }

  /**
   * Util.demand forces a thunk, and storing the result back means later calls skip evaluation; the
   * cast throws ClassCastException if the child holds another type.
   */
  public final TLayout_kwd getChild__G_4() {
	  TLayout_kwd result = (TLayout_kwd) Util.demand(childLayoutKwd);
	  childLayoutKwd = result;
	  return result;
  }

public final TLCurly_t getChild__G_3() {
	  TLCurly_t result = (TLCurly_t) Util.demand(childLCurly);
	  childLCurly = result;
	  return result;
  }

public final NTermList getChild_terms() {
	  NTermList result = (NTermList) Util.demand(childTerms);
	  childTerms = result;
	  return result;
  }

public final TRCurly_t getChild__G_1() {
	  TRCurly_t result = (TRCurly_t) Util.demand(childRCurly);
	  childRCurly = result;
	  return result;
  }

public final TSemi_t getChild__G_0() {
	  TSemi_t result = (TSemi_t) Util.demand(childSemi);
	  childSemi = result;
	  return result;
  }

  // Child access by indexing
  public Object getChild(final int i) {
    // Maps positions 0 to 4 to the typed getters, forcing the child; any other index returns null
    // instead of throwing.
    switch (i) {
    case 0: return this.getChild__G_4();
case 1: return this.getChild__G_3();
case 2: return this.getChild_terms();
case 3: return this.getChild__G_1();
case 4: return this.getChild__G_0();
    default: return null;
    }
  }

  // Child access by lazy indexing
  public Object getChildLazy(final int i) {
    // Returns the stored object without forcing, which is a thunk or an already forced value
    // depending on whether a getter has run.
    switch(i) {
      case 0: return childLayoutKwd;
case 1: return childLCurly;
case 2: return childTerms;
case 3: return childRCurly;
case 4: return childSemi;
      default: return null;
    }
  }

  //Child decoration site access
  public Lazy getChildDecSite(final int i) {
	    // No child of this production has a decoration site, so every index returns null.
	    switch(i) {
	      
	      default: return null;
	    }
  }

  // Number of children
  public final int getNumberOfChildren() {
    return 5;
  }

  // Synthesized attribute access by indexing
  public Lazy getSynthesized(final int index) {
    // No bounds check: an index past the table throws ArrayIndexOutOfBoundsException, and an
    // attribute with no equation here yields null.
    return synthesizedAttributes[index];
  }

  // Local inherited attribute access
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  // Child inherited attribute access
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  // Local trans access
  @Override
public Lazy[][] getLocalTransInheritedAttributes(final int i) {
	    return localTransInheritedAttributes[i];
}
  // Child trans access
  @Override
public Lazy[][] getChildTransInheritedAttributes(final int i) {
	    return childTransInheritedAttributes[i];
}

  // Local trans decoration site access
  @Override
public Lazy[] getLocalTransDecSites(final int i) {
	    return localTransDecSites[i];
}
  // Child trans decoration site access
  @Override
public Lazy[] getChildTransDecSites(final int i) {
	    return childTransDecSites[i];
}

  // Undecorating, making fresh copy
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
  	  // Only the terms child can be decorated, so its undecorated form comes from the context; the
  	  // terminal children and the location are passed along as stored.
  	  return new PparserComponentLayout(childLayoutKwd, childLCurly, context.childUndecoratedLazy(i_terms), childRCurly, childSemi, anno_silver_core_location);
  }

  // Forwarding construction
  public boolean hasForward() {
    // Returns false, so callers should not call evalForward, which throws.
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production " + getName() + " erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }

  // Local attribute access by indexing
  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }

  // Local decoration site access by indexing
  public Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }

  // Local forward test access by indexing
  public boolean getLocalIsForward(final int index) {
    return localIsForward[index];
  }

  // Number of local attributes
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  // Local name
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  // Name of this production
  public String getName() {
    return "silver:compiler:modification:copper:parserComponentLayout";
  }

  public final TypeRep getType() {
    try {
		  // Each child is forced and unified with its declared type in positional order; any
		  // SilverException raised during a check is rethrown as a TraceException naming that
		  // child, so the first failing child stops the check.
		  if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:Layout_kwd"), Reflection.getType(this.getChild__G_4()))) {
			throw new SilverInternalError("Unification failed.");  
		  }
	   } catch(SilverException s) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:modification:copper:parserComponentLayout'", s);
	}

    try {
		  if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_3()))) {
			throw new SilverInternalError("Unification failed.");  
		  }
	   } catch(SilverException s) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:modification:copper:parserComponentLayout'", s);
	}

    try {
		  if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:TermList"), Reflection.getType(this.getChild_terms()))) {
			throw new SilverInternalError("Unification failed.");  
		  }
	   } catch(SilverException s) {
		throw new common.exceptions.TraceException("While constructing type of child 'terms' of production 'silver:compiler:modification:copper:parserComponentLayout'", s);
	}

    try {
		  if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_1()))) {
			throw new SilverInternalError("Unification failed.");  
		  }
	   } catch(SilverException s) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:copper:parserComponentLayout'", s);
	}

    try {
		  if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
			throw new SilverInternalError("Unification failed.");  
		  }
	   } catch(SilverException s) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:copper:parserComponentLayout'", s);
	}

    // Reached only when all five children unify; the result type is the fixed nonterminal
    // ParserComponent.
    return new BaseTypeRep("silver:compiler:modification:copper:ParserComponent");
  }

  static void initProductionAttributeDefinitions() {
    //Synthesized equations
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_ParserComponent] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {(new StringCatter("layout {")), new Thunk<Object>(new Thunk.Evaluable<Object>() {
    public final Object eval() {
      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_terms, Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_TermList), (new StringCatter("};"))}, null);
    }
  })}, null);
      }
    };
    // customLayout is a collection attribute: the collection object is created only when the slot
    // is empty, so an existing collection gains a piece rather than being replaced.
    if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent] = new CAcustomLayout(Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent);
    }
(  (CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // This production's piece is just of the terms child's termList, demanded lazily through
        // the decorated child.
        return new Pjust(false, context.childDecoratedSynthesizedLazy(i_terms, Init.silver_compiler_modification_copper_termList__ON__silver_compiler_modification_copper_TermList));
      }
    }
    );
  }
  
  // Prodleton class: collection of all prodleton related methods for productions
  public static final class Prodleton extends RTTIManager.Prodleton<PparserComponentLayout> {
    /**
     * Checks run in a fixed order (result type, child count, annotation names), then each child is
     * reified against its declared type; every failure raises an error naming this production.
     */
    public PparserComponentLayout reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only active when Java assertions are enabled; otherwise mismatched annotation arrays are
      // not caught here.
      assert(annotationNames.length == annotationASTs.length);
	  
      int counter = 0;

      Object silver_core_location = null;
      

      TypeRep givenType = new BaseTypeRep("silver:compiler:modification:copper:ParserComponent");
      // The requested result type must unify with ParserComponent, otherwise construction is
      // refused before any child is touched.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:parserComponentLayout AST.");
      }

      // Exactly five child ASTs are required; four or six raise an error reporting the count
      // received.
      if(childASTs.length != 5) {
        throw new SilverError("Production silver:compiler:modification:copper:parserComponentLayout expected 5 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals requires the same names in the same order, so exactly one annotation,
      // silver:core:location, is accepted.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:modification:copper:parserComponentLayout expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object child_layoutKwd = null;
Object child_lcurly = null;
Object child_terms = null;
Object child_rcurly = null;
Object child_semi = null;

      try {
// Each child failure is wrapped with the child's name, the child total of 5 and its position, such
// as position 2 for terms below.
child_layoutKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:Layout_kwd"), childASTs[0]);
} catch (SilverException s) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserComponentLayout", "_G_4", 5, 0, s);
}

try {
child_lcurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
} catch (SilverException s) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserComponentLayout", "_G_3", 5, 1, s);
}

try {
child_terms = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:TermList"), childASTs[2]);
} catch (SilverException s) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserComponentLayout", "terms", 5, 2, s);
}

try {
child_rcurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
} catch (SilverException s) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserComponentLayout", "_G_1", 5, 3, s);
}

try {
child_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[4]);
} catch (SilverException s) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserComponentLayout", "_G_0", 5, 4, s);
}



      try {
// Index 0 lines up with the single annotation name checked above.
silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
} catch (SilverException s) {
throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:parserComponentLayout", "silver:core:location", s);
}

      // Built without an origin, through the overload that passes null.
      return new PparserComponentLayout(child_layoutKwd, child_lcurly, child_terms, child_rcurly, child_semi, silver_core_location);
    }

    @Override
    public PparserComponentLayout constructDirect(final Object[] children, final Object[] annos) {
      // Children are read strictly in positions 0 to 4 with no length check, so a shorter array
      // throws ArrayIndexOutOfBoundsException.
      int counter = 0;
      Object child_layoutKwd = children[counter];
counter++;
Object child_lcurly = children[counter];
counter++;
Object child_terms = children[counter];
counter++;
Object child_rcurly = children[counter];
counter++;
Object child_semi = children[counter];
counter++;

      // Reset so that annotations are read from index 0 of their own array.
      counter = 0;

        Object anno_silver_core_location = annos[counter];
counter++;
      return new PparserComponentLayout(child_layoutKwd, child_lcurly, child_terms, child_rcurly, child_semi, anno_silver_core_location);
    }

		@Override
	    public String getName() {
		    return "silver:compiler:modification:copper:parserComponentLayout";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NParserComponent> getNonterminalton() {
			return NParserComponent.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			// Signature text of this production: a ParserComponent built from the keyword, braces,
			// a TermList and a semicolon.
			return "top::ParserComponent ::= 'layout' '{' terms::TermList '}' ';' ";
		}

		@Override
		public int getChildCount() {
			// Matches the five positions used by getChild and constructDirect.
			return 5;
		}

		@Override
		public int getAnnoCount() {
			// One annotation, the location.
			return 1;
		}

	  public String[] getOccursInh() {
		  return PparserComponentLayout.occurs_inh;
	  }
	  
	  @Override
	  public String[] getChildTypes() {
	    return PparserComponentLayout.childTypes;
	  }
	  
	  @Override
	  public Lazy[][] getChildInheritedAttributes() {
		  return PparserComponentLayout.childInheritedAttributes;
	  }
	}
  
  public RTTIManager.Prodleton<PparserComponentLayout> getProdleton() {
    return prodleton;
  }
  
  public static final RTTIManager.Prodleton<PparserComponentLayout> prodleton;
  
  static {
    // A single Prodleton instance is created once during class initialization and returned by
    // every node's getProdleton.
    prodleton = new Prodleton();
  }

  // Top node factory: nodeFactory can be used as a first-class function to construct new nodes
  public static final NodeFactory<NParserComponent> factory = new Factory();
  
  /**
   * Builds nodes from positional arrays, with children[0..4] in child order and annotations[0] as
   * the location; no arity check is made here.
   */
  public static final class Factory extends NodeFactory<NParserComponent> {
    public final NParserComponent invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PparserComponentLayout(children[0], children[1], children[2], children[3], children[4], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // A curried type: a five-argument function with a location annotation, applied in turn to
      // the five child types, then Location, then the ParserComponent result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {"location"}), new BaseTypeRep("silver:compiler:modification:copper:Layout_kwd")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:modification:copper:TermList")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:copper:ParserComponent"));
    }
    public final String toString() {
      // Gives the production's full name, the same string getName returns.
      return "silver:compiler:modification:copper:parserComponentLayout";
  }
  }
}
