/*
 * Defines the runtime node for the concrete-syntax AST production whose one child is an underscore
 * terminal and which carries a location annotation. The child is held possibly deferred and is
 * forced and cached on first access through getChild__G_0. Static tables, sized and indexed by
 * attribute numbers from Init, hold the attribute definitions that every instance shares, and
 * initProductionAttributeDefinitions must fill them before decoration. Prodleton rebuilds nodes
 * from reflected ASTs after checking the type, child count and annotation names, while Factory
 * builds them from positional arrays.
 */
package silver.compiler.extension.astconstruction;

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

import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.extension.patternmatching.PwildcPattern;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;
import silver.reflect.concretesyntax.NAST_c;

/**
 * Leaf production of the AST_c nonterminal: it never forwards, has one child and no decoration
 * sites for children, and its attribute behaviour lives entirely in the static tables below.
 */
public final class PwildAST_c extends NAST_c {

  // Child indices
  public static final int i__G_0 = 0;

  // Occurs on information
  public static final String[] childTypes = {null};
  // From Node
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_astconstruction_wildAST_c;
  /**
   * Names of local attributes, indexed by the same keys as localAttributes and read by
   * getNameOfLocalAttr.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Empty because the production never forwards, so nothing here is consulted in practice.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * Indexed by synthesized-attribute numbers from the concretesyntax Init; only the unparse, ast
   * and errors slots are filled, by initProductionAttributeDefinitions.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  
  /**
   * One slot per child index; the single null slot means no inherited equations are supplied for
   * the underscore child.
   */
  public static final Lazy[][] childInheritedAttributes =
    new Lazy[][] {
       null   };
  
  public static final Lazy[][][] childTransInheritedAttributes =
    new Lazy[][][] {
       null   };
  
  public static final Lazy[][] childTransDecSites =
    new Lazy[][] {
       null   };

  /**
   * These local tables are all sized by num_local_attrs, so a key valid for one table is valid for
   * all of them.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  
  public static final Lazy[][] localInheritedAttributes =
    new Lazy[num_local_attrs][];
  
  public static final Lazy[][][] localTransInheritedAttributes =
    new Lazy[num_local_attrs][][];
  
  public static final Lazy[][] localTransDecSites =
    new Lazy[num_local_attrs][];

  /**
   * One entry per child; -1 marks that the child's inherited context is not bound to a type
   * variable.
   */
  public static final int[] childInhContextTypeVars =
    new int[]
      { -1   };
  
  public static final int[] localInhContextTypeVars =
    new int[num_local_attrs];
  
  
  // Children
  private Object underScore;
  
  // Use this constructor if the children need to remain deferred
  public PwildAST_c(final NOriginInfo origin, final boolean isUniqueInvocation, final Object a_underScore, final Object location) {
    super(isUniqueInvocation, location);
    // Stored as given, which may be a thunk, so construction never evaluates the child.
    this.underScore = a_underScore;
  }

  public PwildAST_c(final NOriginInfo origin, final Object a_underScore, final Object location) {
    this(origin, false, a_underScore, location);
  }

  public PwildAST_c(final boolean isUniqueInvocation, final Object a_underScore, final Object location) {
    this(null, isUniqueInvocation, a_underScore, location);
  }

  public PwildAST_c(final Object a_underScore, final Object location) {
    this(null, a_underScore, location);
  }
  
  public final TUnderScore_t getChild__G_0() {
    // Forces the possibly deferred child and writes the result back into the field, so later calls
    // return the cached token without re-evaluating.
    TUnderScore_t result = (TUnderScore_t) Util.demand(underScore);
    underScore = result;
    return result;
  }
  
  
  /**
   * Only index 0 is valid; any other index returns null instead of throwing.
   */
  public Object getChild(final int i) {
    switch(i) {
      case i__G_0: return getChild__G_0();
      default: return null;
    }
  }
  
  public Object getChildLazy(final int i) {
    switch(i) {
      // Unlike getChild, this returns the stored value unforced, which may still be a thunk.
      case i__G_0: return underScore;
      default: return null;
    }
  }
  
  /**
   * No child has a decoration site, so every index yields null.
   */
  public Lazy getChildDecSite(final int i) {
    switch(i) {
      default: return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 1;
  }

  
  public Lazy getSynthesized(final int k) {
    return synthesizedAttributes[k];
  }
  
  
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  
  
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  
  
  public Lazy[][] getLocalTransInheritedAttributes(final int i) {
    return localTransInheritedAttributes[i];
  }
  
  
  public Lazy[][] getChildTransInheritedAttributes(final int i) {
    return childTransInheritedAttributes[i];
  }
  
  
  public Lazy[] getLocalTransDecSites(final int i) {
    return localTransDecSites[i];
  }
  
  
  public Lazy[] getChildTransDecSites(final int i) {
    return childTransDecSites[i];
  }
  
  
  /**
   * A node with no forward or rewriting is its own undecorated form.
   */
  public Node evalUndecorate(DecoratedNode context) {
    return this;
  }
  
  
  public boolean hasForward() {
    return false;
  }
  
  
  /**
   * Reached only if a caller ignores hasForward returning false.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:astconstruction:wildAST_c erroneously claimed to forward");
  }
  
  
  public Lazy getForwardInheritedAttributes(int i) {
    return forwardInheritedAttributes[i];
  }
  
  
  public Lazy getLocal(final int k) {
    return localAttributes[k];
  }
  
  public Lazy getLocalDecSite(final int k) {
    return localDecSites[k];
  }
  public boolean getLocalIsForward(final int k) {
    return localIsForward[k];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int attrKey) {
    return occurs_local[attrKey];
  }
  
  public String getName() {
    return "silver:compiler:extension:astconstruction:wildAST_c";
  }
  
  
  
  
  
  
  @SuppressWarnings({"unchecked","rawtypes"})
  public final TypeRep getType() {
    try {
    // Forces the child and checks that its runtime type unifies with UnderScore_t before reporting
    // the node's type as AST_c.
    if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), Reflection.getType(getChild__G_0()))) { 
      throw new SilverInternalError("Unification failed.");
    }
    } catch(SilverException e) {
      // Wraps any failure, including the unification error above, with the child name and
      // production name for the trace.
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:astconstruction:wildAST_c'", e);
    }
    return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
  }
  
  
  /**
   * Setup stub attribute definitions
   */
  static void initProductionAttributeDefinitions() {
    
    // Forward attributes for this node type are entirely empty
    
    
    synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
      // Unparsing this node always prints a bare underscore, whatever the child token holds.
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;

        return new StringCatter("_");
      }
    };
    
    synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;

        // Builds the pattern lazily: the outer node wraps a PwildcPattern whose underscore token
        // gets a bogus location, while the pattern's own location is read from the location
        // annotation of the term that was decorated, so that lookup happens only if the pattern is
        // demanded.
        return new PantiquotePatternAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new PwildcPattern(false, new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return new TUnderScore_t(new StringCatter("_"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
              }
            }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
              }
            }));
          }
        }));
      }
    };
    // The errors attribute is a collection, so its slot is created only when empty; an existing
    // collection is kept and just receives this production's base below.
    if(synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
      synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;

        // The base contribution is the empty list, so this production adds no errors of its own.
        return ConsCell.nil;
      }
    });

  }
  
  
  // Reification information
  
  public static final RTTIManager.Prodleton<PwildAST_c> prodleton = new Prodleton();
  
  public static final class Prodleton extends RTTIManager.Prodleton<PwildAST_c> {
    
    public PwildAST_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Names and ASTs are paired by position, so the two arrays must have equal length.
      assert(annotationNames.length == annotationASTs.length);
      // Reify child index 0: _G_0.
      int i = 0;
      // Reify annotation index 0: silver:core:location.
      int j = 0;
      TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
      // The result type must be this type.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString()
          +" production silver:compiler:extension:astconstruction:wildAST_c AST.");
      }
      // Exactly one child AST is required; for example two children fail with "expected 1
      // child(ren), but got 2".
      if(childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:astconstruction:wildAST_c expected 1 child(ren), but got " + childASTs.length + ".");
      }
      
      String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals compares element by element, so the annotation list must be exactly the
      // single name silver:core:location, not a superset.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:astconstruction:wildAST_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object underScore = null;
      Object location;
      
      try {
        // The child is reified as an UnderScore_t using the given rules; any failure is rethrown
        // with the child's name and position.
        underScore = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), childASTs[0]);
        location = null;
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:astconstruction:wildAST_c", "_G_0", 1, i, e);
      }  
      
      try {
        // The only annotation, at index 0, is reified as a Location.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:astconstruction:wildAST_c", "silver:core:location", e);
      }
      // The origin-less constructor is used, so the rebuilt node is not a unique invocation.
      return new PwildAST_c(underScore, location);
    }
    
    public PwildAST_c constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Children and annotations are read from separate arrays, so the counter restarts at 0 for
      // the annotations.
      Object underScore = children[counter]; counter++; 
      counter = 0;
      Object location = annos[counter]; counter++; 
      return new PwildAST_c(underScore, location);
    }
    
    public String getName() {
      return "silver:compiler:extension:astconstruction:wildAST_c";
    }

    public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() {
      return NAST_c.nonterminalton;
    }
    
    public String getTypeUnparse() {
      // Signature text as shown to users: one underscore terminal producing AST_c.
      return "top::AST_c ::= '_' ";
    }
    
    public int getChildCount() {
      return 1;
    }
    
    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() { return occurs_inh; }
    
    public String[] getChildTypes() {
      return childTypes;
    }
    
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

  }

  public RTTIManager.Prodleton<PwildAST_c> getProdleton() {
    return prodleton;
  }
  
  // We also need a NodeFactory for use by the parser and unparser
  public static final NodeFactory<NAST_c> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NAST_c> {
  
    public final NAST_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children and annotations are taken positionally, index 0 in each, with no arity checks,
      // unlike reify.
      return new PwildAST_c(children[0], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Curried application type: a function taking one positional argument and the named
      // annotation location, applied to UnderScore_t, then Location, yielding AST_c.
      return new AppTypeRep(
	      new AppTypeRep(
          new AppTypeRep(
            new FunctionTypeRep(1, new String[]{"location"}),
            new BaseTypeRep("silver:compiler:definition:core:UnderScore_t")),
          new BaseTypeRep("silver:core:Location")),
        new BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
    }
	
    public final String toString() {
      // Prints the same fully qualified production name that getName returns.
      return "silver:compiler:extension:astconstruction:wildAST_c";
    }
  }
  
}
